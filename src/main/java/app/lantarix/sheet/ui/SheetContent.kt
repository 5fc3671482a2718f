/*
 * Picks the list composable for the sheet's mode and passes the sheet's dismiss and click
 * callbacks into it. Each branch marks the model's current choice as selected.
 */
package app.lantarix.sheet.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.content.TabItem
import app.content.WorkspaceUiModel
import app.content.getString2
import app.sheet.ModeType
import app.ui.workspace.WorkspaceSelvoLinContent
import com.talnero.helpdesk.R
import selvolin.SelvoLinWithSearchContent
import workspace.ui.state.MWUIModel

/**
 * The list for the current mode: workspaces, the chosen workspace's groups or its agents.
 */
@Composable
internal fun SheetContent(
    mode: ModeType,
    list: MWUIModel,
    onDismiss: () -> Unit,
    onWorkspaceClick: (WorkspaceUiModel) -> Unit,
    onGroupClick: (TabItem) -> Unit,
    onAgentClick: (TabItem) -> Unit
) {
    when (mode) {
        // The workspace list takes its header from a string resource. The group and agent lists
        // take their titles from labels in the model.
        ModeType.WORKSPACE -> WorkspaceSelvoLinContent(
            workspaces = list.workspaces,
            onCloseClick = onDismiss,
            onItemClick = onWorkspaceClick,
            headerTitle = stringResource(R.string.workspace_label),
            selectedWorkspaceId = list.selectedWorkspace?.workspaceId
        )
        // Groups and agents share the searchable list. They differ only in title, options, click
        // handler and the id marked as selected.
        ModeType.GROUP -> SelvoLinWithSearchContent(
            title = getString2(list.groupFieldLabel),
            options = list.groups,
            onCloseClick = onDismiss,
            onItemClick = onGroupClick,
            selectedId = list.selectedGroup?.id
        )
        // selectedId is null while no agent has been selected.
        ModeType.AGENT -> SelvoLinWithSearchContent(
            title = getString2(list.agentFieldLabel),
            options = list.agents,
            onCloseClick = onDismiss,
            onItemClick = onAgentClick,
            selectedId = list.selectedAgent?.id
        )
    }
}
