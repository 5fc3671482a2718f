/*
 * Full shift record carrying its rosters and start date, where description, endDate and
 * escalationPath may be null.
 */
package talnero.features.oncall.data.model

import java.time.ZonedDateTime

data class ShiftDetail(
    val id: Long,
    val name: String,
    val description: String?,
    val timezone: String,
    val status: String,
    val rosters: List<Roster>,
    val startDate: ZonedDateTime,
    val endDate: ZonedDateTime?,
    val escalationPath: EscalationPath?
)
