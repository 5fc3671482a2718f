/*
 * Lists the actions the shift detail view can send, most as objects with no data; contact events
 * carry the phone or email to use, and agent selection carries the chosen tab item.
 */
package oncall.roster

import app.content.TabItem

sealed interface ShiftDetailEvent {
    object RetryLoad : ShiftDetailEvent
    data class CallShiftMember(val phone: String) : ShiftDetailEvent
    data class EmailShiftMember(val email: String) : ShiftDetailEvent
    object AddMember : ShiftDetailEvent
    object RemoveMember : ShiftDetailEvent
    object ConfirmShift : ShiftDetailEvent
    object DismissDialog : ShiftDetailEvent
    data class OnAgentSelectedForEvleRio(val selectedAgent: TabItem) : ShiftDetailEvent
    data object EvleRioSuccessfulEvent : ShiftDetailEvent
}
