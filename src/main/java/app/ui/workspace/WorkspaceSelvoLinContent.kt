/*
 * Builds a workspace picker panel as an optional titled header with a close action, a separator,
 * and a lazy list of WorkspaceOptionItem rows. Selection is derived per row by comparing each
 * workspace's workspaceId with selectedWorkspaceId, and a tap hands the tapped model to
 * onItemClick. The panel holds no state of its own, so the caller must update selectedWorkspaceId
 * for the check mark to move.
 */
package app.ui.workspace

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.content.WorkspaceUiModel
import dimens.Dimens.spacing
import selvolin.SelvoLinHeaderItem
import selvolin.SelvoLinHeaderSeparatorItem
import app.text.StringUtils

@Composable
fun WorkspaceSelvoLinContent(
    workspaces: List<WorkspaceUiModel>,
    onCloseClick: () -> Unit,
    onItemClick: (WorkspaceUiModel) -> Unit,
    modifier: Modifier = Modifier,
    headerTitle: String? = null,
    selectedWorkspaceId: String? = null
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Without a header title that passes StringUtils.hasValue, no header and no close
        // control are drawn.
        if (StringUtils.hasValue(headerTitle)) {
            // headerTitle is still typed String? here, because the hasValue check gives the
            // compiler no smart cast, so orEmpty() supplies a non-null String.
            SelvoLinHeaderItem(
                title = headerTitle.orEmpty(),
                onCloseClick = remember(onCloseClick) { { onCloseClick() } }
            )
        }

        // The separator is drawn even when the header is hidden.
        SelvoLinHeaderSeparatorItem()

        WorkspacesList(
            workspaces = workspaces,
            selectedWorkspaceId = selectedWorkspaceId,
            onItemClick = onItemClick
        )
    }
}

@Composable
private fun WorkspacesList(
    workspaces: List<WorkspaceUiModel>,
    selectedWorkspaceId: String?,
    onItemClick: (WorkspaceUiModel) -> Unit
) {
    // Applied as content padding, so the space sits after the last row and scrolls with the list.
    val listBottomPadding = spacing

    LazyColumn(contentPadding = PaddingValues(bottom = listBottomPadding)) {
        itemsIndexed(workspaces) { index, workspace ->
            WorkspaceOptionItem(
                workspace = workspace,
                selected = workspace.workspaceId == selectedWorkspaceId,
                onClick = remember(onItemClick, workspace) { { onItemClick(workspace) } }
            )

            // With three workspaces lastIndex is 2, so dividers follow rows 0 and 1 only; an empty
            // list draws no rows or dividers.
            if (index != workspaces.lastIndex) {
                Divider(
                    modifier = Modifier.padding(horizontal = spacing)
                )
            }
        }
    }
}
