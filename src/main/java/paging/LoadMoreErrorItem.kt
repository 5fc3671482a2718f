/*
 * Adds a keyed, full-width, padded row to a lazy list holding a centred Retry text button that
 * runs the caller's callback.
 */
package paging

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import dimens.Dimens

fun LazyListScope.loadMoreErrorItem(key: String, onRetryClick: () -> Unit) {
    item(key = key) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(Dimens.spacing),
            contentAlignment = Alignment.Center
        ) {
            // The label is a fixed string, and each click calls onRetryClick directly.
            TextButton(onClick = onRetryClick, content = { Text(text = "Retry") })
        }
    }
}
