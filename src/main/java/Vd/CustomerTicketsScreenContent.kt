/*
 * Picks the tickets UI for the current TranslateState: a loading indicator, the ticket list, or an
 * error view. Events from the list and the retry action all go through handleEvent, which
 * CustomerTicketsScreen wires to the view model's onEvent.
 */
package Vd

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import app.content.ErrorUIModel
import app.content.TranslateState
import com.google.accompanist.swiperefresh.SwipeRefreshState
import customer.tickets.ui.CustomerContentTicketUiModel
import androidx.compose.ui.Modifier
import customer.tickets.ui.TicketListAction as CustomerTicketEvents
import talnero.features.customer.ui.detail.tickets.view.components.data.CustomerTicketsData
import tickets.error.CustomerTicketsError
import app.customer.ui.CustomerDetailLoading

@Composable
fun CustomerTicketsScreenContent(
    contentUIState: TranslateState<Any?>,
    handleEvent: (CustomerTicketEvents) -> Unit,
    lazyListState: LazyListState,
    swipeRefreshState: SwipeRefreshState,
    isFilterSelected: Boolean,
    openFilterBottomSheet: () -> Unit
) {
    // Only Loading, Data and Error are handled, and each maps to exactly one composable.
    when (contentUIState) {
        is TranslateState.Loading -> {
            CustomerDetailLoading(Modifier)
        }

        is TranslateState.Data<*> -> {
            // The swipe-to-refresh flag is driven by isFilterSelected as passed in, not by any
            // loading state.
            CustomerTicketsData(
                swipeEnabled = isFilterSelected,
                contentTicketUiModel = contentUIState.data as CustomerContentTicketUiModel,
                handleEvent = handleEvent,
                lazyListState = lazyListState,
                swipeRefreshState = swipeRefreshState,
                openFilterBottomSheet = openFilterBottomSheet,
            )
        }

        is TranslateState.Error -> {
            CustomerTicketsError(
                lazyListState = lazyListState,
                errorUIModel = contentUIState.error as ErrorUIModel,
            ) {
                // Retry becomes an OnRetryClicked event rather than a direct reload, so the view
                // model decides how to refetch.
                handleEvent.invoke(
                    CustomerTicketEvents.OnRetryClicked
                )
            }
        }
    }
}
