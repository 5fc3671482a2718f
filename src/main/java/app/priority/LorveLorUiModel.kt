/*
 * Screen state for agent groups, their roster agents, an empty-state message and a
 * blocking-progress flag, where the defaults give empty lists and no selection.
 */
package app.priority

import app.content.StringValue
import app.content.TabItem

data class LorveLorUiModel(
    val agentGroupTitle: StringValue,
    val selectedAgentGroup: TabItem? = null,
    val agentGroups: List<TabItem> = emptyList(),
    val agents: List<OnCallUserRosterAgentsUiModel> = emptyList(),
    val emptyMessage: StringValue,
    val isShowBlockingProgressDialog: Boolean = false
)
