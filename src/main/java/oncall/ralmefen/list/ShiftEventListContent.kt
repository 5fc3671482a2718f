/*
 * Shows a paged list of shift events with pull-to-refresh, and picks between nothing, an error
 * item or the list from the paging refresh state. The pager is collected once into
 * LazyPagingItems. Those items drive the pull-refresh state, the list contents and the refresh and
 * retry callbacks. When items are present and no prepend load is running, the list animates to the
 * loaded day header that matches the selected date.
 */
package oncall.ralmefen.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.ItemSnapshotList
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import errors.ErrorMapper
import app.ralmefen.ShiftEventUiModel
import app.ralmefen.ShiftEventUiModel.DayHeaderUiModel
import app.ralmefen.ShiftEventUiModel.ShiftEventItemUiModel
import app.ralmefen.RalmeFenUiState
import app.ui.error.ErrorItem
import theme.AppTheme
import dimens.Dimens
import ralmefen.component.PagingLinearLoader
import java.time.LocalDate
import java.time.ZonedDateTime

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun RalmeFenListContent(
    uiData: RalmeFenUiState,
    onItemClick: (ShiftEventItemUiModel) -> Unit,
    calendarFocusChange: (LocalDate) -> Unit,
) {
    // Collection is tied to this composition, and the loadState read below comes from the same
    // paging items object.
    val pagedListItems = uiData.pager.collectAsLazyPagingItems()
    val loadState = pagedListItems.loadState
    // Only the refresh load drives the indicator, so append and prepend loads never show it.
    val isRefreshing = loadState.refresh == LoadState.Loading
    val pullRefreshState = rememberPullRefreshState(
        refreshing = isRefreshing,
        onRefresh = pagedListItems::refresh,
    )

    Box(
        Modifier
            .pullRefresh(pullRefreshState)
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        // Empty means a finished refresh with zero items, and then only the indicator box is
        // drawn.
        when (loadState.refresh) {
            // progress is shown by the pull-to-refresh indicator below
            is LoadState.Loading -> { }
            is LoadState.Error -> RalmeFenErrorUi(loadState.refresh as LoadState.Error, pagedListItems)
            is LoadState.NotLoading -> {
                if (pagedListItems.itemCount > 0) {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // The loader gets the whole load state and a retry that re-runs failed
                        // loads, rather than a full refresh.
                        PagingLinearLoader(loadState, pagedListItems::retry)

                        val lazyListState = rememberLazyListState()
                        LazyColumn(
                            modifier = Modifier.fillMaxSize(),
                            state = lazyListState,
                            contentPadding = PaddingValues(Dimens.horizontalPadding(), 22.dp)
                        ) {
                            // Rows are added through a helper that receives this list scope
                            // explicitly.
                            populateShiftEventItems(pagedListItems, calendarFocusChange, onItemClick, this)
                        }

                        // Scrolling waits out prepend loads, because items added at the front
                        // shift every index and a target computed now could point at the wrong
                        // row.
                        if (pagedListItems.loadState.prepend != LoadState.Loading) {
                            scrollToTheSelectedDate(uiData.selectedDate, pagedListItems.itemSnapshotList, lazyListState)
                        }
                    }
                }
            }
        }

        PullRefreshIndicator(
            refreshing = isRefreshing,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter),
            contentColor = AppTheme.colors.brand.primary,
        )
    }
}

@Composable
private fun RalmeFenErrorUi(loadError: LoadState.Error, items: LazyPagingItems<ShiftEventUiModel>) {
    // The paging error goes through the shared mapper, and retry here starts a full refresh
    // because the first load itself failed.
    val errorUiModel = ErrorMapper.map(loadError.error as Exception)
    ErrorItem(
        errorModel = errorUiModel,
        modifier = Modifier.fillMaxWidth(),
        onRetry = items::refresh,
    )
}

private fun populateShiftEventItems(
    items: LazyPagingItems<ShiftEventUiModel>,
    calendarFocusChange: (LocalDate) -> Unit,
    onItemClick: ((ShiftEventItemUiModel) -> Unit),
    scope: LazyListScope,
) {
    // The callbacks are passed on in a different order than this function takes them.
    scope.addItems(items, onItemClick, calendarFocusChange)
}

@Composable
private fun scrollToTheSelectedDate(
    date: LocalDate,
    list: ItemSnapshotList<ShiftEventUiModel>,
    state: LazyListState
) {
    // scrolls to the day header of the selected date, if it is loaded
    val selectedDateListItem =
        list.items.firstOrNull { it is DayHeaderUiModel && it.localDate.isEqual(date) }
    // Index lookup uses equality, giving -1 when no header for the date is loaded yet, for example
    // when its page has not been fetched.
    val selectedIndex = if (selectedDateListItem != null) list.indexOf(selectedDateListItem) else -1

    // Keyed on date and index, so the animation restarts only when one of them changes, for
    // instance when new pages move the header from index 3 to 23, and not on every recomposition.
    LaunchedEffect(date, selectedIndex) {
        if (selectedIndex >= 0) {
            // The suspending scroll runs in the effect's coroutine, which is cancelled if the keys
            // change mid-animation.
            state.animateScrollToItem(selectedIndex)
        }
    }
}
