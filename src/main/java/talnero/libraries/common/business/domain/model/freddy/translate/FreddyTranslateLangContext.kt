/*
 * Serializable context for a translate request; every field is nullable, so each may carry null.
 */
package talnero.libraries.common.business.domain.model.freddy.translate

import kotlinx.serialization.Serializable

@Serializable
data class FreddyTranslateLangContext(
    val channelName: String?,
    val contextType: String?,
    val ti: String?,
    val userId: Long?,
    val accountDomain: String?,
)
