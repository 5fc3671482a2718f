/*
 * Chooses the screen body from a three-way state. Loaded data goes to ApprovalDetailData along
 * with every click and reload callback, loading shows a spinner, and an error shows a retry item.
 * The caller's modifier passes through unchanged except in the error case, where it is also made
 * to fill the available size.
 */
package app.profile.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.approval.detail.ApprovalDetailUIModel
import app.approval.detail.AttachmentUIModel
import app.content.ErrorUIModel
import app.content.TranslateState
import app.ticket.loading.ShowLoadingIndicator
import app.ui.error.ErrorItem
import approval.detail.state.ApprovalDetailScreenState
import talnero.libraries.approval.lib.ui.detail.view.components.content.data.ApprovalDetailData

@Composable
internal fun ApprovalDetailContent(
    modifier: Modifier = Modifier,
    uiState: TranslateState<ApprovalDetailUIModel>,
    screenState: ApprovalDetailScreenState,
    attachmentClicked: (AttachmentUIModel) -> Unit,
    onRequestedItemClicked: () -> Unit,
    onApprovalsTabClicked: () -> Unit,
    onReloadApprovals: () -> Unit,
    onRetry: () -> Unit,
) {
    // onRetry is reached only from the error branch and onReloadApprovals only from the data
    // branch, so each callback matters only in its own state.
    when (uiState) {
        is TranslateState.Data -> ApprovalDetailData(
            modifier = modifier,
            data = uiState.data,
            attachmentClicked = attachmentClicked,
            onRequestedItemClicked = onRequestedItemClicked,
            onApprovalsTabClicked = onApprovalsTabClicked,
            screenState = screenState,
            onReloadApprovals = onReloadApprovals
        )

        // Loading is matched as a single object rather than with is, so it carries no payload.
        TranslateState.Loading -> ShowLoadingIndicator(modifier = modifier)

        is TranslateState.Error -> ErrorItem(
            modifier = modifier.fillMaxSize(),
            errorModel = uiState.error as ErrorUIModel,
            onRetry = onRetry
        )
    }
}
