/*
 * Holds the display data for one shift detail view.
 */
package oncall.roster

import app.content.WorkspaceUiModel
import java.time.ZonedDateTime

/**
 * Event times arrive as preformatted strings, while shiftStart and shiftEnd stay ZonedDateTime
 * values; workspace, shiftEnd and selectedAgentId may be null.
 */
data class ShiftDetailUiModel(
    val workspace: WorkspaceUiModel?,
    val scheduleName: String,
    val shiftName: String,
    val timeZone: String,
    val shiftEventStartTime: String,
    val shiftEventEndTime: String,
    val shiftStart: ZonedDateTime,
    val shiftEnd: ZonedDateTime?,
    val shiftMembers: List<ShiftMembersUiModel>,
    val totalShiftMembers: Int,
    val agentGroupName: String,
    val isOverriddenShift: Boolean,
    val selectedAgentId: Long?
)
