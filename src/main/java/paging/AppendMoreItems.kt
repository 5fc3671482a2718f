/*
 * Adds the footer row for a paging append state to a lazy list. An error adds a retryable error
 * row, loading adds the keyed spinner row from addKeyedItem, and a finished load adds nothing.
 */
package paging

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.paging.LoadState
import errors.ErrorMapper
import app.ui.error.ErrorItem

fun LazyListScope.appendMoreItems(loadState: LoadState, onRetryClick: () -> Unit) {
    when (loadState) {
        is LoadState.Error -> {
            // Only Exception causes reach the mapper; any other Throwable yields null here, so no
            // error row is shown for it.
            val errorUIModel = (loadState.error as? Exception)?.let {
                ErrorMapper.map(it)
            }
            if (errorUIModel != null) {
                // The fixed key keeps the footer row's identity stable between recompositions, so
                // each list can hold just one such row.
                item(key = "KEY_APPEND_ERROR_ITEM") {
                    ErrorItem(
                        errorModel = errorUIModel,
                        modifier = Modifier.fillMaxWidth(),
                        onRetry = onRetryClick
                    )
                }
            }
        }

        LoadState.Loading -> {
            addKeyedItem("KEY_APPEND_LOADING_ITEM")
        }

        is LoadState.NotLoading -> {}
    }
}
