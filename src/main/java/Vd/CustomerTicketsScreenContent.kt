package Vd

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import app.content.ErrorUIModel
import app.content.TranslateState
import com.google.accompanist.swiperefresh.SwipeRefreshState as ApprovalListState
import customer.tickets.ui.CustomerContentTicketUiModel
import talnero.features.customer.ui.detail.tickets.presentation.model.CustomerTicketEvents
import talnero.features.customer.ui.detail.tickets.view.components.data.CustomerTicketsData
import tickets.error.CustomerTicketsError
import tickets.loading.CustomerTicketsLoading

@Composable
fun CustomerTicketsScreenContent(
    contentUIState: TranslateState<Any?>,
    handleEvent: (CustomerTicketEvents) -> Unit,
    lazyListState: LazyListState,
    swipeRefreshState: ApprovalListState,
    isFilterSelected: Boolean,
    openFilterBottomSheet: () -> Unit
) {
    // Exactly one of the loading, data or error content is shown for each state.
    when (contentUIState) {
        is TranslateState.Loading -> {
            CustomerTicketsLoading()
        }

        is TranslateState.Data<*> -> {
            // Data2 is matched with a star projection, so this cast assumes the payload is
            // CustomerContentTicketUiModel and throws ClassCastException otherwise.
            CustomerTicketsData(
                isFilterSelected = isFilterSelected,
                data = contentUIState.data as CustomerContentTicketUiModel,
                onEvent = handleEvent,
                listState = lazyListState,
                swipeRefreshState = swipeRefreshState,
                openFilterBottomSheet = openFilterBottomSheet,
            )
        }

        is TranslateState.Error -> {
            // The trailing lambda is the retry action, sent back to the view model as
            // OnRetryClicked.
            CustomerTicketsError(
                listState = lazyListState,
                error = contentUIState.error as ErrorUIModel,
            ) {
                handleEvent.invoke(
                    CustomerTicketEvents.OnRetryClicked
                )
            }
        }
    }
}
