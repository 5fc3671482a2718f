/*
 * Immutable shift record where shiftTimezone is always set but timezoneOffset may be null.
 */
package talnero.features.oncall.data.model

data class Shift(
    val id: Long,
    val name: String,
    val shiftTimezone: String,
    val timezoneOffset: Long?
)
