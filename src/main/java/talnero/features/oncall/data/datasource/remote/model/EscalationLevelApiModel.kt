/*
 * Serializable escalation level holding an id, a level number and its notifiers, all nullable.
 */
package talnero.features.oncall.data.datasource.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class EscalationLevelApiModel(
    val id: Long?,
    val level: Int?,
    val escalationLevelNotifiers: List<EscalationLevelNotifierApiModel>?,
)
