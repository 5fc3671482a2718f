/*
 * Three events carry the picked workspace, group or agent.
 */
package workspace.ui.state

import app.content.TabItem
import app.content.WorkspaceUiModel

/**
 * Selection events of the workspace, group and agent fields.
 */
internal sealed interface SelectionEvent {
    data class WorkspaceSelected(val workspace: WorkspaceUiModel) : SelectionEvent
    data class GroupSelected(val group: TabItem) : SelectionEvent
    data class AgentSelected(val agent: TabItem) : SelectionEvent
    /**
     * These three singletons carry no data and only mark cancel, dismiss or clear.
     */
    object CancelSelection : SelectionEvent
    object DismissSelection : SelectionEvent
    object ClearSelection : SelectionEvent
}
