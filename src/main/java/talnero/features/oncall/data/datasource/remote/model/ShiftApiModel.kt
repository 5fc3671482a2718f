/*
 * Carries a remote shift's id, name, timezone and timezone offset as serializable data, with every
 * field allowed to be null.
 */
package talnero.features.oncall.data.datasource.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class ShiftApiModel(
    val id: Long?,
    val name: String?,
    val shiftTimezone: String?,
    val timezoneOffset: Long?,
)
