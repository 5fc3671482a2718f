/*
 * Serializable shift time window whose days, times and restriction type arrive as unparsed,
 * nullable strings.
 */
package talnero.features.oncall.data.datasource.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class ShiftTimeApiModel(
    val id: Long?,
    val startDay: String?,
    val endDay: String?,
    val startTime: String?,
    val endTime: String?,
    val shiftRestrictionType: String?,
)
