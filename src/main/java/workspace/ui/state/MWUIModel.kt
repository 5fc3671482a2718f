/*
 * Holds the screen's workspace, group and agent lists, the current choice for each, and their
 * labels, hints and action text. Group and agent lists start empty, and no choice is made by
 * default.
 */
package workspace.ui.state

import app.content.StringValue
import app.content.TabItem
import app.content.WorkspaceUiModel

/**
 * Immutable presentation model of the workspace, group and agent selection.
 */
data class MWUIModel(
    val infoMsg: StringValue,
    val workspaces: List<WorkspaceUiModel>,
    val selectedWorkspace: WorkspaceUiModel? = null,
    val groups: List<TabItem> = emptyList(),
    val selectedGroup: TabItem? = null,
    val groupFieldLabel: StringValue,
    val agents: List<TabItem> = emptyList(),
    val selectedAgent: TabItem? = null,
    val agentFieldLabel: StringValue,
    val agentFieldHint: StringValue,
    val actionText: StringValue,
    val isShowBlockingProgressDialog: Boolean = false,
) {
    /**
     * This is true only once a workspace is chosen; the two properties below compute the same
     * check.
     */
    val hasSelectedWorkspace get() = selectedWorkspace != null
    val isWorkspaceSelected get() = selectedWorkspace != null
    val hasWorkspaceChosen get() = selectedWorkspace != null
}
