/*
 * Captures the list inputs (load state, paged items, selection mode, selected set and the two
 * click callbacks) so they can be passed on as one single-argument function that fills a
 * LazyListScope. The values are fixed when the object is built.
 */
package talnero.features.customer.ui.list.view.component.data;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.paging.LoadState;
import androidx.paging.compose.LazyPagingItems;

import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class CustomerListContentFunction implements Function1 {
    public final LoadState loadState;
    public final LazyPagingItems pagingItems;
    public final boolean selectionMode;
    public final Set selectedItems;
    public final Function1 onItemClick;
    public final Function1 onItemLongClick;

    public CustomerListContentFunction(LoadState loadState, LazyPagingItems pagingItems, boolean selectionMode, Set selectedItems, Function1 onItemClick, Function1 onItemLongClick) {
        this.loadState = loadState;
        this.pagingItems = pagingItems;
        this.selectionMode = selectionMode;
        this.selectedItems = selectedItems;
        this.onItemClick = onItemClick;
        this.onItemLongClick = onItemLongClick;
    }

    @Override
    public final Object invoke(Object obj) {
        // The sole argument is cast to LazyListScope. That scope and the six captured values are
        // forwarded unchanged to buildListForLoadState$lambda$0, and its result is returned as is.
        return CustomerListContentKt.buildListForLoadState$lambda$0(this.loadState, this.pagingItems, this.selectionMode, this.selectedItems, this.onItemClick, this.onItemLongClick, (LazyListScope) obj);
    }
}
