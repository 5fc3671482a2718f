/*
 * Holds one shift's detail as kotlinx.serialization decodes it, with its rosters and escalation
 * path as nested models.
 */
package talnero.features.oncall.data.datasource.remote.model

import kotlinx.serialization.Serializable

/**
 * Every field is nullable, so a JSON null is accepted anywhere; dates, timezone and status stay
 * raw strings here.
 */
@Serializable
data class ShiftDetailApiModel(
    val id: Long?,
    val name: String?,
    val description: String?,
    val timezone: String?,
    val status: String?,
    val startDate: String?,
    val endDate: String?,
    val rosters: List<RosterApiModel>?,
    val escalationPath: EscalationPathApiModel?
)
