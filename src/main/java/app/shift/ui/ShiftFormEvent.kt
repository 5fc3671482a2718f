/*
 * User actions on the shift form: picking or clearing the agent and the from and until dates, and
 * taps on date or time fields, some tagged with the DateBoundType that was tapped.
 */
package app.shift.ui

import app.content.TabItem
import java.time.ZonedDateTime

internal sealed interface ShiftFormEvent {

    data class AgentSelected(val agent: TabItem) : ShiftFormEvent

    object AgentCleared : ShiftFormEvent

    data class FromDateSelected(val fromDate: ZonedDateTime) : ShiftFormEvent

    object FromDateCleared : ShiftFormEvent

    data class OnDateFieldClicked(val dateFieldType: DateBoundType) : ShiftFormEvent

    object TimeFieldClicked : ShiftFormEvent

    data class UntilDateSelected(val untilDate: ZonedDateTime) : ShiftFormEvent

    object UntilDateCleared : ShiftFormEvent

    data class OnTimeFieldClicked(val dateFieldType: DateBoundType) : ShiftFormEvent
}
