/*
 * Builds and remembers an ApprovalDetailScreenState from a composition-scoped coroutine scope,
 * scaffold, pager, per-page list and refresh states, and a bottom sheet that starts hidden. The
 * header bounds are converted from Dp to whole pixels using the current density.
 */
package approval.detail.state

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.google.accompanist.pager.rememberPagerState

@Composable
fun rememberApprovalDetailScreenState(
    minOffset: Dp,
    maxOffset: Dp,
    listCount: Int,
): ApprovalDetailScreenState {
    val scope = rememberCoroutineScope()
    val scaffoldState = rememberScaffoldState()
    val pagerState = rememberPagerState()
    // One list state and one swipe-refresh state per page, which onPreScroll reads by pager page.
    val listStates = List(listCount) { rememberLazyListState() }
    val swipeRefreshStates = List(listCount) { rememberSwipeRefreshState(false) }

    val density = LocalDensity.current
    // roundToPx rounds to whole pixels, so 56.dp at density 2.5 gives 140. The value is recomputed
    // only when the Dp value changes.
    val minOffsetPx = remember(minOffset) {
        with(density) { minOffset.roundToPx().toFloat() }
    }
    val maxOffsetPx = remember(maxOffset) {
        with(density) { maxOffset.roundToPx().toFloat() }
    }
    val bottomSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        confirmValueChange = { false }
    )
    // Rebuilt only when a bound or the list count changes. The new instance takes the currently
    // remembered sub-states and scope, and its init coroutines start again.
    return remember(minOffset, maxOffset, listCount) {
        ApprovalDetailScreenState(
            scope = scope,
            minOffset = minOffsetPx,
            maxOffset = maxOffsetPx,
            scaffoldState = scaffoldState,
            pagerState = pagerState,
            listStates = listStates,
            swipeRefreshStates = swipeRefreshStates,
            bottomSheetState = bottomSheetState,
        )
    }
}
