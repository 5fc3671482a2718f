package talnero.features.customer.ui.list.view.component.data

import androidx.compose.foundation.lazy.LazyListScope
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.items
import customer.list2.CustomerUIModel
import paging.PrependLoadStateItems
import paging.appendMoreItems

fun LazyListScope.customerListDataUi(
    lazyPagingItems: LazyPagingItems<CustomerUIModel>,
    isInMultiSelectMode: Boolean,
    selectedCustomers: Set<CustomerUIModel>,
    onRetryClick: () -> Unit,
    onItemClick: (CustomerUIModel) -> Unit,
    onItemLongClick: (CustomerUIModel) -> Unit
) {
    // Prepend load-state rows go first and append rows last, so each spinner or retry sits at the
    // end being loaded.
    PrependLoadStateItems.prepend(this, lazyPagingItems.loadState.prepend, onRetryClick)
    items(lazyPagingItems, itemContent = { customerUiModel ->
        customerUiModel?.let {
            // Selection matches by CustomerUIModel equality.
            val isItemSelected = selectedCustomers.contains(customerUiModel)
            CustomerItem(
                model = customerUiModel,
                isInMultiSelectMode = isInMultiSelectMode,
                isSelected = isItemSelected,
                onItemClick = { onItemClick(customerUiModel) },
                onLongClick = { onItemLongClick(customerUiModel) }
            )
        }
    })
    appendMoreItems(this, lazyPagingItems.loadState.append, onRetryClick)
}
