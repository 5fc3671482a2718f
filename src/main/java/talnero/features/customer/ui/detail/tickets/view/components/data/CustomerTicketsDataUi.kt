package talnero.features.customer.ui.detail.tickets.view.components.data

import androidx.compose.foundation.lazy.LazyListScope
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.items
import customer.tickets.ui.CustomerTicketUIModel
import customer.tickets.ui.TicketListAction
import paging.prepend
import paging.appendMoreItems

fun LazyListScope.customerTicketsDataUi(
    lazyPagingItems: LazyPagingItems<CustomerTicketUIModel>,
    onRetryClick: () -> Unit,
    handleEvent: (TicketListAction) -> Unit
) {
    // Prepend and append status rows sit around the tickets, each driven by its own load state.
    prepend(lazyPagingItems.loadState.prepend, onRetryClick)
    items(
        items = lazyPagingItems,
        key = null
    ) { item ->
        item?.let {
            CustomerTicketItem(
                ticket = it,
                onTicketItemClick = {
                    handleEvent(TicketListAction.OnClickItem(it))
                }
            )
        }
    }
    appendMoreItems(lazyPagingItems.loadState.append, onRetryClick)
}
