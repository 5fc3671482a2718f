/*
 * Holds the customer detail screen's UI state: a collapsing header offset driven by nested
 * pre-scroll, floating action button visibility, the bottom sheet and the snackbar. onPreScroll
 * moves offset within -offsetRange..0, and height and the dp getters are derived from it. It also
 * writes the scroll direction into scrollEnabled, which a debounced collector copies into
 * visibleState. A page change resets scrollEnabled to true. All coroutines run in the supplied
 * scope, and the observers start in init, so the scope must be active at construction.
 */
package customer.detail

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.LocalDensity
import app.compose.isAtStart
import app.compose.isLastItemVisible
import app.customer.detail.DetailTabUiModel.DetailTab
import com.google.accompanist.pager.PagerState
import com.google.accompanist.swiperefresh.SwipeRefreshState
import customer.options.BottomSheetType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

class CustomerDetailScreenState(
    private val scope: CoroutineScope,
    private val minOffset: Float,
    private val maxOffset: Float,
    val scaffoldState: ScaffoldState,
    val pagerState: PagerState,
    val listStates: List<LazyListState>,
    val swipeRefreshStates: List<SwipeRefreshState>,
    val bottomSheetState: ModalBottomSheetState
) {

    private var job: Job? = null
    private val offset = mutableStateOf(0f)
    private val offsetRange = maxOffset - minOffset
    private val scrollEnabled = MutableStateFlow(true)
    private val visibleState = mutableStateOf(true)

    /**
     * Because offset stays in -(max-min)..0, height spans minOffset..maxOffset; e.g. min 56, max
     * 200, offset -50 gives 150.
     */
    private val height = derivedStateOf { (maxOffset + offset.value).coerceIn(minOffset, maxOffset) }

    /**
     * The button shows only while visibleState is true and the tickets tab is current.
     */
    val fabVisibleState = derivedStateOf {
        visibleState.value && pagerState.currentPage == DetailTab.TICKETS.index
    }

    val offsetAtRestState = derivedStateOf { offset.value == 0f }
    val ctHeightDP @Composable get() = LocalDensity.current.run { height.value.toDp() }
    val ctOffsetDP @Composable get() = LocalDensity.current.run { offset.value.toDp() }
    init {
        launchScrollEnabledObserver()
        launchPageChangeObserver()
    }

    private fun launchScrollEnabledObserver() {
        scope.launch {
            scrollEnabled
                .debounce(200)
                .distinctUntilChanged()
                .collect { visibleState.value = it }
        }
    }

    private fun launchPageChangeObserver() {
        scope.launch {
            // Each page change re-enables visibility, so the button reappears after switching
            // tabs.
            snapshotFlow { pagerState.currentPage }
                .collect { scrollEnabled.value = true }
        }
    }

    var bottomSheetType = mutableStateOf(BottomSheetType.OPTION_MENU)
        private set

    // Consumes vertical pre-scroll to collapse or expand the header before the list scrolls.
    fun onPreScroll(offsetY: Offset): Offset {
        val currentPage = pagerState.currentPage
        // Returns Offset.Zero and consumes nothing when there is no list state for the current
        // page.
        val listState = listStates.takeIf { it.size > currentPage }?.get(currentPage) ?: return Offset.Zero
        val haveOffset = offsetY.y != 0f
        val scrollingDown = offsetY.y < 0f
        // Collapsing stops once the last item is visible, and expanding waits until the list is
        // back at its start.
        val isScrollEligible = when {
            swipeRefreshStates[currentPage].isRefreshing -> false
            listState.isLastItemVisible() && scrollingDown -> false
            !listState.isAtStart() && !scrollingDown -> false
            else -> true
        }
        val consumed = if (isScrollEligible) {
            val previousOffset = offset.value
            val currentOffRaw = previousOffset + offsetY.y
            // E.g. offsetRange 144, offset -100, delta -60 gives -160, clamped to -144, so -44 is
            // consumed.
            offset.value = currentOffRaw.coerceIn(-offsetRange, 0f)
            Offset(0f, offset.value - previousOffset)
        } else Offset.Zero
        // Zero deltas leave the flag as is; a negative delta hides the button and a positive one
        // shows it.
        if (haveOffset) scrollEnabled.value = !scrollingDown
        return consumed
    }

    fun hideBottomSheet() {
        scope.launch { bottomSheetState.hide() }
    }

    fun showBottomSheet(bottomSheetType: BottomSheetType) {
        this.bottomSheetType.value = bottomSheetType
        scope.launch { bottomSheetState.show() }
    }

    fun showSnackbar(
        message: String,
        onDismissed: () -> Unit
    ) {
        // Cancelling the earlier job also skips its onDismissed, so only the latest snackbar's
        // callback runs.
        job?.cancel()
        job = scope.launch {
            scaffoldState.snackbarHostState.showSnackbar(message)
            onDismissed()
        }
    }

}
