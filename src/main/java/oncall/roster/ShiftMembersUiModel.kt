/*
 * Carries a roster's type, its display text and its id, together with the UI models of its shift
 * agents.
 */
package oncall.roster

import app.content.StringValue
import talnero.features.oncall.data.model.OnCallRosterType

data class ShiftMembersUiModel(
    val rosterType: OnCallRosterType,
    val rosterTypeValue: StringValue,
    val rosterId: Long,
    val onCallShiftAgents: List<OnCallShiftAgentUiModel>
)
