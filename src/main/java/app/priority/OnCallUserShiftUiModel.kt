/*
 * Holds one on-call user's contact fields, roster label and group id, with a nested model of each
 * shift's name and start and end text.
 */
package app.priority

import app.content.StringValue

data class OnCallUserShiftUiModel(
    val userId: Long,
    val userName: String,
    val rosterType: StringValue,
    val isAgent: Boolean,
    val email: String,
    val secondEmail: String,
    val mobile: String,
    val phone: String,
    var shifts: List<ShiftDetailUiModel>,
    val groupId: Long,
) {

    data class ShiftDetailUiModel(
        val shiftName: String,
        val shiftStartDateTime: String,
        val shiftEndDateTime: String
    )
}
