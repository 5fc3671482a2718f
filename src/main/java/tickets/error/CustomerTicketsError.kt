/*
 * Shows a customer tickets error as the only row of a full-size lazy column. The caller passes in
 * the list state and the error model, and retry clicks go back through the callback.
 */
package tickets.error

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.content.ErrorUIModel
import app.ui.error.ErrorItem
import dimens.Dimens

@Composable
fun CustomerTicketsError(
    lazyListState: LazyListState,
    errorUIModel: ErrorUIModel,
    onRetryClick: () -> Unit
) {
    // Passing the caller's LazyListState keeps scroll position owned outside, so the same state
    // can be shared with other ticket lists.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = lazyListState,
        contentPadding = PaddingValues(horizontal = 0.dp, vertical = Dimens.spacing),
        verticalArrangement = Arrangement.spacedBy(Dimens.spacing)
    ) {
        item(key = "CUSTOMER_TICKETS_ERROR_KEY") {
            // Wrapping onRetryClick in a lambda means the retry reads the current callback each
            // time it is clicked.
            ErrorItem(errorUIModel, Modifier.fillMaxWidth(), onRetry = { onRetryClick() })
        }
    }
}
