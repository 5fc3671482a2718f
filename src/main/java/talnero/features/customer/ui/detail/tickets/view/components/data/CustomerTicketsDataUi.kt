/*
 * Lays out the loaded ticket rows between the paging prepend and append status rows, in that
 * order. All three read the same paging items, and both status rows share one retry callback.
 */
package talnero.features.customer.ui.detail.tickets.view.components.data

import androidx.compose.foundation.lazy.LazyListScope
import androidx.paging.compose.LazyPagingItems
import customer.tickets.ui.CustomerTicketUIModel
import customer.tickets.ui.TicketListAction
import paging.prependLoadStateItems
import paging.appendMoreItems

fun LazyListScope.customerTicketsDataUi(
    lazyPagingItems: LazyPagingItems<CustomerTicketUIModel>,
    onRetryClick: () -> Unit,
    handleEvent: (TicketListAction) -> Unit
) {
    prependLoadStateItems(lazyPagingItems.loadState.prepend, onRetryClick)
    // With a null key, rows are identified by position. An index whose item is still null renders
    // nothing.
    items(
        count = lazyPagingItems.itemCount,
        key = null
    ) { index ->
        lazyPagingItems[index]?.let {
            // A click sends OnClickItem carrying this ticket's model to handleEvent.
            CustomerTicketItem(
                customerTicketUIModel = it,
                onClick = {
                    handleEvent(TicketListAction.OnClickItem(it))
                }
            )
        }
    }
    appendMoreItems(lazyPagingItems.loadState.append, onRetryClick)
}
