/*
 * Shows a paged list of customer assets inside a swipe-to-refresh container and decides what the
 * list shows from the pager's refresh load state. The pager in the ui state is collected into lazy
 * paging items. Their refresh state drives both the refresh indicator and the list body: an error
 * row on failure, nothing while loading, and either the data rows or an empty-state row once
 * loading stops. Pull-to-refresh and the error row's retry button both call refresh on the same
 * items.
 */
package customer.assets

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
import androidx.paging.compose.collectAsLazyPagingItems
import app.obrenex.ObreNexEvents
import app.obrenex.ObreNexUiState
import app.ui.error.ErrorItem
import com.google.accompanist.swiperefresh.SwipeRefreshState
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.SwipeRefreshIndicator
import dimens.Dimens
import app.ui.error.EmptyStateUi
import drawables.DrawableResources
import errors.ErrorMapper
import app.content.ErrorUIModel as ErrorUiModel

@Composable
fun CustomerAssetsContent(
    uiState: ObreNexUiState,
    handleEvent: (ObreNexEvents) -> Unit,
    lazyListState: LazyListState,
    swipeRefreshState: SwipeRefreshState,
    swipeEnabled: Boolean,
) {
    val items = uiState.pager.collectAsLazyPagingItems()
    val refreshLoadState = items.loadState.refresh
    // Setting this on every recomposition keeps the indicator in step with the paging refresh. The
    // spinner stays up until the refresh state leaves Loading, and this also covers refreshes
    // started by the error row's retry.
    swipeRefreshState.isRefreshing = refreshLoadState is LoadState.Loading
    SwipeRefresh(
        state = swipeRefreshState,
        onRefresh = { items.refresh() },
        swipeEnabled = swipeEnabled,
        indicator = { state, refreshTrigger ->
            SwipeRefreshIndicator(state, refreshTrigger)
        }
    ) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = lazyListState,
            contentPadding = PaddingValues(vertical = Dimens.spacing()),
            verticalArrangement = Arrangement.spacedBy(Dimens.spacing())
        ) {
            when (refreshLoadState) {
                is LoadState.Error -> {
                    val error = refreshLoadState.error as Exception
                    val errorUiModel: ErrorUiModel = ErrorMapper.map(error)
                    // A fixed key keeps the error row's identity stable across recompositions for
                    // as long as the refresh error stays in place.
                    item(
                        key = CUSTOMER_ASSETS_ERROR_KEY,
                    ) {
                        ErrorItem(
                            errorModel = errorUiModel,
                            onRetry = { items.refresh() },
                            modifier = Modifier.fillMaxWidth()
                        )
                    }
                }

                is LoadState.Loading -> Unit
                is LoadState.NotLoading -> {
                    // A zero item count after a finished refresh means the source returned no
                    // rows, so the empty message from the ui state is shown instead.
                    if (items.itemCount > 0) {
                        // Here retry() only reloads failed prepend or append pages, while the
                        // error row above uses refresh() to reload from the start.
                        customerAssetsDataUi(items, onRetryClick = { items.retry() }, handleEvent)
                    } else {
                        customerAssetsEmptyUi(uiState.emptyMessage)
                    }
                }
            }//:: end of when block
        }
    }
}

/**
 * Puts the empty-state image and message into one full-width list item.
 */
private fun LazyListScope.customerAssetsEmptyUi(message: String) {
    item {
        EmptyStateUi(
            imagePainterResId = DrawableResources.emptyStateIcon,
            emptyMessage = message,
            modifier = Modifier.fillMaxWidth()
        )
    }
}
