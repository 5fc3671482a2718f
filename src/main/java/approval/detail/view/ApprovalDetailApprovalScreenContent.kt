/*
 * Shows the approval detail content inside a pull-to-refresh container, choosing what to draw from
 * a TranslateState. Loading drives the refresh spinner, and Data renders the approval list. Error
 * shows an error item whose retry runs the same reload callback as a pull gesture.
 */
package approval.detail.view

import androidx.compose.runtime.Composable
import app.approval.detail.ApprovalDetailUiModel
import app.content.ErrorUIModel
import app.content.TranslateState
import app.ui.error.ErrorItem
import com.google.accompanist.swiperefresh.SwipeRefreshState
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.SwipeRefreshIndicator

@Composable
internal fun ApprovalDetailApprovalScreenContent(
    approvalDetailApprovalUiState: TranslateState<ApprovalDetailUiModel>,
    swipeRefreshState: SwipeRefreshState,
    swipeEnabled: Boolean,
    onReloadApprovals: () -> Unit
) {
    // This is set on every recomposition, so the spinner shows only while the state is Loading and
    // clears once Data or Error arrives, including after a pull-triggered reload.
    swipeRefreshState.isRefreshing = approvalDetailApprovalUiState == TranslateState.Loading
    SwipeRefresh(
        state = swipeRefreshState,
        onRefresh = onReloadApprovals,
        swipeEnabled = swipeEnabled,
        indicator = { state, refreshTrigger ->
            SwipeRefreshIndicator(state = state, refreshTriggerDistance = refreshTrigger)
        }
    ) {
        when (val state = approvalDetailApprovalUiState) {
            is TranslateState.Data -> ApprovalDetailApprovalData(uiModel = state.data)
            // The body stays empty while loading, and the refresh indicator alone shows progress.
            TranslateState.Loading -> Unit
            is TranslateState.Error -> ErrorItem(errorModel = state.error as ErrorUIModel, onRetry = onReloadApprovals)
        }
    }
}
