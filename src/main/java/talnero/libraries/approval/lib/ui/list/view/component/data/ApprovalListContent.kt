/*
 * Shows the body of the approval list screen from a paged flow of approvals, inside a
 * pull-to-refresh container. The refresh load state picks what is drawn: the list, a cleared or
 * empty screen, an error item, or nothing while loading. The pull gesture and the indicator share
 * one refresh state taken from the paging items. When rows exist, their count goes to screenState
 * before the list is built, and screenState also decides between the cleared and empty screens.
 */
package talnero.libraries.approval.lib.ui.list.view.component.data

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import app.ui.error.ErrorItem
import errors.ErrorMapper
import approval.list.ApprovalListContentState
import approval.ui.ApprovalListUIState
import approval.ui.ApprovalUIModel
import ui.loading.FSFillSizeLoading
import theme.AppTheme

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ApprovalListContent(
    contentPadding: PaddingValues,
    uiData: ApprovalListUIState,
    onItemClick: (ApprovalUIModel) -> Unit,
    screenState: ApprovalListContentState
) {
    // Collecting here ties the paging items to this composition, and their refresh load state
    // drives both the branch below and the indicator.
    val refreshState = uiData.pager.collectAsLazyPagingItems()
    val refresh = refreshState.loadState.refresh
    // Only Loading counts as refreshing, so the indicator stops once the load ends, whether it
    // succeeded or failed.
    val isRefreshing = refresh == LoadState.Loading
    // A pull calls refresh(), which reloads paging from the first page rather than retrying one
    // failed load.
    val pullRefreshState = rememberPullRefreshState(refreshing = isRefreshing, onRefresh = { refreshState.refresh() })
    Box(
        modifier = Modifier
            .pullRefresh(pullRefreshState)
            .fillMaxSize()
            .padding(contentPadding),
        contentAlignment = Alignment.TopStart
    ) {
        // The Loading branch draws nothing, so during a refresh only the indicator and, when the
        // flag is set, the overlay are visible.
        when (refresh) {
            is LoadState.NotLoading -> {
                if (refreshState.itemCount > 0) {
                    // This runs on every recomposition that has rows, so screenState always holds
                    // the latest count while the list is shown.
                    screenState.setItemCount(refreshState.itemCount)
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        contentPadding = PaddingValues(vertical = 6.dp)
                    ) {
                        // The retry lambda re-attempts failed prepend or append loads. The when
                        // has only an else branch, so every approvable type goes to onItemClick
                        // unchanged.
                        approvalListDataUi(refreshState, { refreshState.retry() }, { item ->
                            when (item.approvableType) {
                                else -> {
                                    onItemClick(item)
                                }
                            }
                        }, screenState)
                    }
                } else {
                    // After a finished load with zero rows, screenState chooses between the
                    // cleared screen and the generic empty screen.
                    if (screenState.isListCleared()) {
                        ApprovalListClearedScreen()
                    } else {
                        ApprovalListEmptyUi()
                    }
                }
            }
            is LoadState.Loading -> {
                // no-op
            }
            is LoadState.Error -> {
                ApprovalListErrorUi(refresh, refreshState)
            }
        }

        // Drawn after the content so it sits on top, and centered at the top even though the Box
        // aligns content to TopStart.
        PullRefreshIndicator(
            refreshing = isRefreshing,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter),
            contentColor = AppTheme.colors.primary.typeOfTipsBackground()
        )
        // Drawn last, so it covers the list and the indicator whenever the uiData flag is set,
        // whatever the paging state is.
        if (uiData.showProgressBar) {
            FSFillSizeLoading()
        }
    }
}

@Composable
private fun ApprovalListEmptyUi() {
    ApprovalListEmptyScreen(modifier = Modifier.fillMaxSize())
}

@Composable
private fun ApprovalListErrorUi(loadStateError: LoadState.Error, pagingItems: LazyPagingItems<ApprovalUIModel>) {
    val error = loadStateError.error as Exception
    // The retry here calls refresh, so an error restarts loading from the first page.
    ErrorItem(errorModel = ErrorMapper.map(error), onRetry = { pagingItems.refresh() }, modifier = Modifier.fillMaxWidth())
}
