/*
 * Shows a customer's tickets as a paged list with pull-to-refresh. CustomerTicketsData collects
 * the pager from the content model, ties the swipe indicator to the paging refresh state, and
 * fills a LazyColumn through customerTicketDataItem. That helper puts the filter row first. It
 * then picks one body from the refresh load state: an error row with retry, the ticket rows, an
 * empty-state row, or nothing while loading. Swiping and the error row's retry both call refresh
 * on the same paging items.
 */
package talnero.features.customer.ui.detail.tickets.view.components.data

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import app.content.ErrorUIModel
import app.ui.error.ErrorItem
import com.google.accompanist.swiperefresh.SwipeRefreshState
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.SwipeRefreshIndicator
import customer.tickets.ui.CustomerContentTicketUiModel
import customer.tickets.ui.CustomerTicketUIModel
import customer.tickets.ui.selectTicketsPager
import customer.tickets.ui.TicketListAction
import errors.ErrorMapper
import app.ui.error.EmptyStateUi
import drawables.DrawableResources
import dimens.Dimens

/**
 * A fixed key gives the single error row a stable identity among the list items.
 */
private const val CUSTOMER_TICKETS_DATA_ERROR_KEY = "CUSTOMER_TICKETS_DATA_ERROR_KEY"

@Composable
fun CustomerTicketsData(
    swipeEnabled: Boolean,
    contentTicketUiModel: CustomerContentTicketUiModel,
    handleEvent: (TicketListAction) -> Unit,
    lazyListState: LazyListState,
    swipeRefreshState: SwipeRefreshState,
    openFilterBottomSheet: () -> Unit,
) {
    // Collecting the pager yields the paging items whose loadState drives the indicator and the
    // choice of list body below.
    val customerTickets = contentTicketUiModel.selectTicketsPager().collectAsLazyPagingItems()
    val loadState = customerTickets.loadState
    // This is assigned on every recomposition, so the indicator shows only while the refresh load
    // is Loading and clears once it becomes NotLoading or Error.
    swipeRefreshState.isRefreshing = loadState.refresh == LoadState.Loading

    SwipeRefresh(
        state = swipeRefreshState,
        onRefresh = { customerTickets.refresh() },
        swipeEnabled = swipeEnabled,
        indicator = { state, refreshTrigger ->
            SwipeRefreshIndicator(
                state = state,
                refreshTriggerDistance = refreshTrigger
            )
        },
        content = {
            LazyColumn(
                state = lazyListState,
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(vertical = Dimens.listSpacing()),
                verticalArrangement = Arrangement.spacedBy(Dimens.listSpacing())
            ) {
                // Only the refresh state is passed down. Prepend and append states are read later
                // from the items themselves.
                customerTicketDataItem(
                    contentTicketUiModel = contentTicketUiModel,
                    items = customerTickets,
                    handleEvent = handleEvent,
                    state = loadState.refresh,
                    openFilterBottomSheet = openFilterBottomSheet
                )
            }
        }
    )
}

private fun LazyListScope.customerTicketDataItem(
    contentTicketUiModel: CustomerContentTicketUiModel,
    items: LazyPagingItems<CustomerTicketUIModel>,
    handleEvent: (TicketListAction) -> Unit,
    state: LoadState,
    openFilterBottomSheet: () -> Unit,
) {
    // The filter row is emitted for every load state, so it stays visible while loading, on error
    // and when empty. The more icon needs at least two filter actions: a size of 1 gives false.
    customerTicketFilterItem(
        selectedTicketType = contentTicketUiModel.selectedType.displayName,
        isShowMoreIcon = contentTicketUiModel.filterActions.size > 1,
        openFilterBottomSheet = openFilterBottomSheet
    )

    // Loading adds no body row, so only the filter row and the swipe indicator show progress.
    when (state) {
        is LoadState.Error -> customerTicketErrorUi(
            lazyPagingItems = items,
            errorUIModel = ErrorMapper.map(state.error as Exception)
        )

        is LoadState.NotLoading -> {
            // A count of zero after a finished refresh means there are no tickets to show, so the
            // empty message replaces the rows.
            if (items.itemCount > 0) {
                // The retry here re-attempts failed prepend or append loads, while the error row's
                // retry reloads the whole list.
                customerTicketsDataUi(
                    lazyPagingItems = items,
                    onRetryClick = { items.retry() },
                    handleEvent = handleEvent
                )
            } else {
                customerTicketEmptyUi(
                    emptyMessage = contentTicketUiModel.emptyMessage,
                )
            }
        }

        is LoadState.Loading -> { }
    }
}

private fun LazyListScope.customerTicketEmptyUi(
    emptyMessage: String
) {
    // The empty state is a single full-width row without a key.
    item {
        EmptyStateUi(
            imagePainterResId = DrawableResources.emptyState,
            emptyMessage = emptyMessage,
            modifier = Modifier.fillMaxWidth()
        )
    }
}

private fun LazyListScope.customerTicketErrorUi(
    errorUIModel: ErrorUIModel,
    lazyPagingItems: LazyPagingItems<CustomerTicketUIModel>
) {
    // Retry calls refresh and reloads from the start, which matches a failure of the refresh load
    // itself.
    item(key = CUSTOMER_TICKETS_DATA_ERROR_KEY) {
        ErrorItem(
            errorModel = errorUIModel,
            modifier = Modifier.fillMaxWidth(),
            onRetry = { lazyPagingItems.refresh() }
        )
    }
}
