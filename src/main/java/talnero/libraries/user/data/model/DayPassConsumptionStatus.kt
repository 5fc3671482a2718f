/*
 * Holds whether the day pass has already been consumed, as a non-null flag.
 */
package talnero.libraries.user.data.model

data class DayPassConsumptionStatus(
    val isDayPassConsumed: Boolean
)
