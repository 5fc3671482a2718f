/*
 * Holds the UI state of a paged approval detail screen with a collapsible header: a scroll offset
 * that shrinks the header, the pending approval decision and comment for a bottom sheet, and the
 * item-detail dialog model. onPreScroll moves the offset before the current page's list scrolls,
 * and ctHeight and atTopState are derived from that offset. Sheet and snackbar calls launch on the
 * given scope. Scroll direction and page changes feed a debounced loading flag.
 */
package approval.detail.state

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import app.approval.detail.ServiceSolveVoModel
import app.compose.isAtStart
import app.compose.isLastItemVisible
import com.google.accompanist.swiperefresh.SwipeRefreshState
import talnero.libraries.approval.lib.data.model.UpdateApprovalStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import com.google.accompanist.pager.PagerState
import requested.item.dialog.RequestedItemDialogUiModel

/**
 * minOffset and maxOffset are header heights in pixels, and listStates and swipeRefreshStates are
 * indexed by pager page.
 */
class ApprovalDetailScreenState(
    private val scope: CoroutineScope,
    private val minOffset: Float,
    private val maxOffset: Float,
    val scaffoldState: ScaffoldState,
    val pagerState: PagerState,
    val listStates: List<LazyListState>,
    val swipeRefreshStates: List<SwipeRefreshState>,
    val bottomSheetState: ModalBottomSheetState,
) {

    /**
     * Keeps the latest snackbar coroutine so that a new message can cancel it first.
     */
    private var snackbarJob: Job? = null

    private val _approvalStatus = mutableStateOf<UpdateApprovalStatus?>(null)
    val approvalStatusState: State<UpdateApprovalStatus?> = _approvalStatus

    private val _comment = mutableStateOf("")
    val commentState: State<String> = _comment

    private val _pageUiState = mutableStateOf(RequestedItemDialogUiModel(false, 0, emptyList()))
    val pageUiStateView: State<RequestedItemDialogUiModel> = _pageUiState

    private val offset = mutableStateOf(0f)
    /**
     * Header height in pixels. The offset stays within -offsetRange..0, so with max 300 and min
     * 100 an offset of -50 gives 250, and -200 gives 100.
     */
    private val ctHeight = derivedStateOf {
        (maxOffset + offset.value).coerceIn(minOffset, maxOffset)
    }
    private val offsetRange = maxOffset - minOffset

    // flow
    private val loadingFlow = MutableStateFlow(true)

    // state
    private val isLoading = mutableStateOf(true)

    /**
     * True only while the header is fully expanded, with no collapse offset.
     */
    private val _atTopState = derivedStateOf {
        offset.value == 0f
    }
    val atTopState: State<Boolean> = _atTopState

    init {
        scope.launch {
            // Publishes a value only after 200 ms without a change and drops repeats, so rapid
            // direction flips update isLoading at most once.
            loadingFlow.debounce(200)
                .distinctUntilChanged()
                .collect {
                    isLoading.value = it
                }
        }
        scope.launch {
            // Each page switch sets the flag back to true.
            snapshotFlow { pagerState.currentPage }
                .collect { loadingFlow.value = true }
        }
    }

    fun setItems(serviceSolveVoModels: List<ServiceSolveVoModel>) {
        _pageUiState.value = _pageUiState.value.copy(serviceSolveVoModels =  serviceSolveVoModels)
    }

    fun setComment(comment: String) {
        _comment.value = comment
    }

    val ctHeightDp: Dp
        @Composable
        get() = LocalDensity.current.run { ctHeight.value.toDp() }

    val offsetDp: Dp
        @Composable
        get() = LocalDensity.current.run { offset.value.toDp() }

    /**
     * Clears any earlier comment before opening the sheet for a new decision.
     */
    fun approve() {
        _comment.value = ""
        _approvalStatus.value = UpdateApprovalStatus.APPROVED
        scope.launch {
            bottomSheetState.show()
        }
    }

    fun reject() {
        _comment.value = ""
        _approvalStatus.value = UpdateApprovalStatus.REJECTED
        scope.launch {
            bottomSheetState.show()
        }
    }

    fun showSnackbar(message: String,  onDismissed: () -> Unit) {
        // Cancelling the earlier job stops it at its suspend point, so its onDismissed never runs.
        // Only the latest message's callback runs, once that snackbar ends.
        snackbarJob?.cancel()
        snackbarJob = scope.launch {
            scaffoldState.snackbarHostState.showSnackbar(message)
            onDismissed()
        }
    }

    fun showItemDetail(serviceSolveVoModel: ServiceSolveVoModel) {
        // indexOf returns -1 when the model is not in the list, and that -1 is stored as the
        // selected position.
        val index = _pageUiState.value.serviceSolveVoModels.indexOf(serviceSolveVoModel)
        _pageUiState.value = _pageUiState.value.copy(isShow = true, selectedPosition = index)
    }

    fun hideItemDetail() {
        _pageUiState.value = _pageUiState.value.copy(isShow = false)
    }

    /**
     * Clears the status first, so approvalStatusState reads null while the sheet animates closed.
     */
    fun hideTaldeZa() {
        _approvalStatus.value = null
        scope.launch {
            bottomSheetState.hide()
        }
    }

    fun onPreScroll(available: Offset): Offset {
        // Pages without a list state consume nothing.
        if (listStates.size > pagerState.currentPage) {
            val isScrollingDown = available.y < 0
            val listState = listStates[pagerState.currentPage]
            val consumed = when {
                swipeRefreshStates[pagerState.currentPage].isRefreshing -> Offset.Zero
                // At the end of the list, a further downward drag goes to the list and the header
                // stays as it is.
                listState.isLastItemVisible() && isScrollingDown -> Offset.Zero
                listState.isAtStart() || isScrollingDown -> {
                    val oldOffset = offset.value
                    // Example: an offset of -150 with available.y of -80 clamps to -200, so only
                    // -50 is consumed and the list receives the remainder.
                    val newOffset = (offset.value + available.y).coerceIn(
                        -offsetRange,
                        0f
                    )
                    offset.value = newOffset
                    Offset(x = 0f, y = newOffset - oldOffset)
                }
                else -> Offset.Zero
            }
            if (available.y != 0f) {
                // Scrolling down sets the flag to false and scrolling up sets it to true. A zero
                // delta leaves it unchanged.
                loadingFlow.value = !isScrollingDown
            }
            return consumed
        } else {
            return Offset.Zero
        }
    }
}
