package app.shift.ui

/**
 * Which end of an override a date or time field sets.
 */
enum class DateBoundType {
    FROM,
    UNTIL
}
