/*
 * Adds a keyed, full-width, padded row with a centred spinner to a lazy list, plus a preview that
 * renders that row alone in a column.
 */
package paging

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import dimens.Dimens

/**
 * Whatever the key, the row always shows a progress indicator; keys must be unique within one
 * list, so each caller needs its own.
 */
fun LazyListScope.addKeyedItem(key: String) {
    item(key = key) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(Dimens.spacing),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator()
        }
    }
}

@Preview
@Composable
private fun AddKeyedItemPreview() {
    Surface {
        // The preview uses a LazyColumn because the extension only works inside a lazy list scope.
        LazyColumn {
            addKeyedItem("KEY")
        }
    }
}
