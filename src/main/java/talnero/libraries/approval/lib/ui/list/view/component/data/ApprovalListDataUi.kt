/*
 * Adds the approval rows to a LazyColumn from paging items, with load-state rows for the prepend
 * load before them and for the append load after them.
 */
package talnero.libraries.approval.lib.ui.list.view.component.data

import androidx.compose.foundation.lazy.LazyListScope
import androidx.paging.compose.LazyPagingItems
import approval.list.ApprovalListContentState
import approval.ui.ApprovalUIModel
import paging.appendMoreItems
import paging.prependLoadStateItems

internal fun LazyListScope.approvalListDataUi(
    lazyPagingItems: LazyPagingItems<ApprovalUIModel>,
    onRetryClick: () -> Unit,
    onItemClick: (ApprovalUIModel) -> Unit,
    screenState: ApprovalListContentState
) {
    prependLoadStateItems(lazyPagingItems.loadState.prepend, onRetryClick)

    // Reading an index asks paging to load nearby pages, and a null placeholder draws nothing
    // until its item arrives.
    items(count = lazyPagingItems.itemCount) { index ->
        lazyPagingItems[index]?.let {
            ApprovalItem(
                approval = it,
                onClick = {
                    onItemClick(it)
                },
                screenState = screenState
            )
        }
    }

    appendMoreItems(lazyPagingItems.loadState.append, onRetryClick)
}
