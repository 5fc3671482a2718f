/*
 * Shows a vertical list of tappable options, with an optional heading above it. The caller
 * supplies the items, the selected id and the click callback. The function keeps no state of its
 * own, so the highlighted row changes only when the caller recomposes with a new selectedId.
 */
package selvolin

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.content.TabItem
import kotlin.collections.lastIndex
import extensions.isNotNullOrBlank
import dimens.Dimens
import theme.AppTheme

@Composable
fun SelvoLinContent(
    options: List<TabItem>,
    onItemClick: (TabItem) -> Unit,
    modifier: Modifier = Modifier,
    title: String? = null,
    selectedId: String? = null
) {
    Column(
        modifier            = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Only a title that passes isNotNullOrBlank gets a heading. Otherwise the list starts at
        // the top of the column with no gap above it.
        if (title.isNotNullOrBlank()) {
            Text(
                text     = title,
                modifier = Modifier.padding(start = Dimens.defaultPadding, top = Dimens.defaultPadding, end = Dimens.defaultPadding, bottom = Dimens.titleBottomPadding),
                color    = AppTheme.colors.text.primary,
                fontSize = Dimens.titleTextSize,
                style    = AppTheme.typography.subtitle2
            )
        }

        LazyColumn(
            contentPadding = PaddingValues(bottom = Dimens.defaultPadding)
        ) {
            // A row is highlighted by comparing ids for equality, so several items sharing the
            // selected id would all be highlighted. The click callback receives the item itself,
            // not its index.
            itemsIndexed(options) { index, item ->
                OptionItem(
                    option     = item,
                    isSelected = item.id == selectedId,
                    onClick    = { onItemClick(item) }
                )
                // Dividers go only between rows. For three options (lastIndex 2), dividers follow
                // indices 0 and 1, and a list of one option or none gets no divider.
                if (index < options.lastIndex) {
                    Divider(
                        modifier  = Modifier.padding(horizontal = Dimens.defaultPadding)
                    )
                }
            }
        }
    }
}
