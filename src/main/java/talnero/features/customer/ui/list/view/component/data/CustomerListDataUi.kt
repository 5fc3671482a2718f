/*
 * Adds paged customer rows to a lazy list between two load-state slots: one for the prepend edge
 * before the rows and one for the append edge after them, both retrying through the same
 * onRetryClick.
 */
package talnero.features.customer.ui.list.view.component.data

import androidx.compose.foundation.lazy.LazyListScope
import androidx.paging.compose.LazyPagingItems
import customer.list2.CustomerUIModel
import paging.appendMoreItems
import paging.prependLoadStateItems

fun LazyListScope.customerListDataUi(
    lazyPagingItems: LazyPagingItems<CustomerUIModel>,
    isInMultiSelectMode: Boolean,
    selectedCustomers: Set<CustomerUIModel>,
    onRetryClick: () -> Unit,
    onItemClick: (CustomerUIModel) -> Unit,
    onItemLongClick: (CustomerUIModel) -> Unit
) {
    prependLoadStateItems(lazyPagingItems.loadState.prepend, onRetryClick)
    // The count includes slots that are not loaded yet. Reading an index through lazyPagingItems
    // lets paging load nearby pages, and a null slot renders no row.
    items(count = lazyPagingItems.itemCount) { index ->
        lazyPagingItems[index]?.let { customerUiModel ->
            val isItemSelected = selectedCustomers.contains(customerUiModel)
            CustomerItem(
                customer = customerUiModel,
                isInMultiSelectMode = isInMultiSelectMode,
                isSelected = isItemSelected,
                onClick = { onItemClick(customerUiModel) },
                onLongClick = { onItemLongClick(customerUiModel) }
            )
        }
    }
    appendMoreItems(lazyPagingItems.loadState.append, onRetryClick)
}
