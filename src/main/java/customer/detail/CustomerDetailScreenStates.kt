/*
 * Gathers the customer detail screen's Compose state into one CustomerDetailScreenState: scaffold,
 * a pager starting at page 0, one list and one swipe-refresh state per tab, the header's minimum
 * and maximum heights in pixels, and a hidden bottom sheet. It must be called from a composable,
 * and its remember calls must run in the same order on every recomposition.
 */
package customer.detail

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import com.google.accompanist.pager.rememberPagerState
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState

/**
 * Remembers each piece of screen state and rebuilds the CustomerDetailScreenState holder only
 * when defaultMinHeightDp, defaultMaxHeightDp or tabCount changes.
 */
object CustomerDetailScreenStates {
    @Composable
    fun rememberCustomerDetailScreenState(defaultMinHeightDp: Dp, defaultMaxHeightDp: Dp, tabCount: Int): CustomerDetailScreenState {
        val coroutineScope = rememberCoroutineScope()
        val scaffoldState = rememberScaffoldState()
        val pagerState = rememberPagerState(0)
        // Entries are remembered by position, so a page keeps its state while its index stays below
        // tabCount.
        val lazyListStates = List(tabCount) { rememberLazyListState() }
        // One swipe-refresh state per tab, each starting not refreshing.
        val swipeRefreshStates = List(tabCount) { rememberSwipeRefreshState(false) }
        val density = LocalDensity.current
        // Converts at the current density, rounding to whole pixels; for example, 56.dp at density
        // 2.0 becomes 112f.
        val minHeightPx = remember(defaultMinHeightDp) { density.run { defaultMinHeightDp.roundToPx().toFloat() } }
        val maxHeightPx = remember(defaultMaxHeightDp) { density.run { defaultMaxHeightDp.roundToPx().toFloat() } }
        val bottomSheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
        // Keeping the old holder while tabCount is unchanged is harmless, because the state lists
        // it holds contain the same remembered objects as the new lists built in this pass.
        return remember(defaultMinHeightDp, defaultMaxHeightDp, tabCount) {
            CustomerDetailScreenState(coroutineScope, minHeightPx, maxHeightPx, scaffoldState, pagerState, lazyListStates, swipeRefreshStates, bottomSheetState)
        }
    }
}
