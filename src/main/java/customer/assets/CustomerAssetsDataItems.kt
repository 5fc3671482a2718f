/*
 * Adds the rows for loaded data to a lazy list: status rows for prepend at the top, one row per
 * loaded item, then status rows for append. Tapping an item sends an AssetSelected event that
 * carries that item's model.
 */
package customer.assets

import androidx.compose.foundation.lazy.LazyListScope
import androidx.paging.compose.LazyPagingItems
import app.obrenex.ObreNexEvents
import app.obrenex.ObreNexUiModel
import paging.appendMoreItems
import paging.prependLoadStateItems

internal const val CUSTOMER_ASSETS_ERROR_KEY = "CUSTOMER_ASSETS_ERROR_KEY"

fun LazyListScope.customerAssetsDataUi(
    lazyPagingItems: LazyPagingItems<ObreNexUiModel>,
    onRetryClick: () -> Unit,
    handleEvent: (ObreNexEvents) -> Unit,
) {
    // 1. Prepend (Top loading / error)
    prependLoadStateItems(
        loadState = lazyPagingItems.loadState.prepend,
        onRetryClick = onRetryClick
    )

    // 2. Data items
    items(lazyPagingItems.itemCount) { index ->
        lazyPagingItems[index]?.let {
            // Indexing the paging items also tells paging which position is being viewed, so it
            // can load nearby pages. A null placeholder produces no row.
            ObreNexItem(
                obreNexUIModel = it,
                onClick = { handleEvent(ObreNexEvents.AssetSelected(it)) })
        }
    }

    // 3. Append (Load more / error)
    appendMoreItems(
        loadState = lazyPagingItems.loadState.append,
        onRetryClick = onRetryClick
    )
}
