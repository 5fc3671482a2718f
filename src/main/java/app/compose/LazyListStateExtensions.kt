/*
 * Two LazyListState checks: whether the last item is fully inside the viewport, and whether the
 * list is scrolled exactly to its top.
 */
package app.compose

import androidx.compose.foundation.lazy.LazyListState

fun LazyListState.isLastItemVisible(): Boolean {
    return this.layoutInfo.visibleItemsInfo.findLast { it.index == this.layoutInfo.totalItemsCount - 1 }?.let { item ->
        item.size + item.offset <= this.layoutInfo.viewportEndOffset
    } ?: false
}

fun LazyListState.isAtStart(): Boolean {
    return firstVisibleItemIndex == 0 && firstVisibleItemScrollOffset == 0
}
