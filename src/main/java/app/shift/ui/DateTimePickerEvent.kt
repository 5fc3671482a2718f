/*
 * Events a date-time picker emits: a plain dismiss or close, or a request to open a date or time
 * field with its current value and allowed range.
 */
package app.shift.ui

import java.time.ZonedDateTime

sealed interface DateTimePickerEvent {

    object Dismissed : DateTimePickerEvent
    object Closed : DateTimePickerEvent

    data class OnDateFieldClicked(
        val dateFieldType: DateBoundType,
        val selectedDate: ZonedDateTime,
        val minDate: ZonedDateTime,
        val maxDate: ZonedDateTime?
    ) : DateTimePickerEvent

    data class OnTimeFieldClicked(
        val dateFieldType: DateBoundType,
        val selectedDate: ZonedDateTime,
        val minDate: ZonedDateTime,
        val maxDate: ZonedDateTime?,
        val is24HrFormat: Boolean,
    ) : DateTimePickerEvent
}
