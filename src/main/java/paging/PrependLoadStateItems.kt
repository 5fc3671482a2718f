package paging

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.paging.LoadState
import errors.ErrorMapper
import app.ui.error.ErrorItem

/**
 * Rows at the head of a paged list for the prepend load state: an error row with retry, or a
 * spinner while the previous page loads.
 */
fun LazyListScope.prependLoadStateItems(loadState: LoadState, onRetryClick: () -> Unit) {
    when (loadState) {
        is LoadState.Error -> {
            val errorUIModel = (loadState.error as? Exception)?.let {
                ErrorMapper.map(it)
            }
            if (errorUIModel != null) {
                item(key = "KEY_PREPEND_ERROR_ITEM") {
                    ErrorItem(
                        errorModel = errorUIModel,
                        modifier = Modifier.fillMaxWidth(),
                        onRetry = onRetryClick
                    )
                }
            }
        }

        LoadState.Loading -> {
            addKeyedItem("KEY_PREPEND_LOADING_ITEM")
        }

        is LoadState.NotLoading -> {}
    }
}
