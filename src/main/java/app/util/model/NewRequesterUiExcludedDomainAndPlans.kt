/*
 * Serializable lists of excluded domains and plans, either of which may be absent.
 */
package app.util.model

import kotlinx.serialization.Serializable

@Serializable
data class NewRequesterUiExcludedDomainAndPlans(
    val excludedDomain: List<String>?,
    val excludedPlans: List<String>?
)
