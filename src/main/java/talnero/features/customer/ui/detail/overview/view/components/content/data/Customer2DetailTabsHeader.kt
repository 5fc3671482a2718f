/*
 * Renders a horizontally scrollable row of tabs, one per entry in tabItems, each labelled with its
 * displayName. The component keeps no selection state of its own. The caller's selectedIndex
 * places the indicator and picks which tab gets the selected text style and colour. A click only
 * reports the tapped index through onTabClick, so the caller must pass a new selectedIndex for the
 * highlight to move.
 */
package talnero.features.customer.ui.detail.overview.view.components.content.data

import theme.AppTheme
import theme.ThemeWrapper
import dimens.Dimens
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Tab
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.customer.detail.DetailTabUiModel

@Composable
fun Customer2DetailTabsHeader(
    tabItems: List<DetailTabUiModel>,
    selectedIndex: Int,
    onTabClick: (Int) -> Unit
) {
    val backgroundColor = AppTheme.colors.background.base

    // selectedIndex must be a valid index into tabItems, because the indicator reads
    // tabPositions[selectedIndex] directly. An edgePadding of 0 keeps the first tab flush with the
    // start edge, and the empty divider removes the default line under the row.
    ScrollableTabRow(
        selectedTabIndex = selectedIndex,
        backgroundColor = backgroundColor,
        edgePadding = 0.dp,
        indicator = @Composable { tabPositions ->
            TabRowDefaults.Indicator(
                Modifier.tabIndicatorOffset(tabPositions[selectedIndex]),
                color = AppTheme.colors.background.accent
            )
        },
        divider = {},
        modifier = Modifier.wrapContentSize()
    ) {
        tabItems.forEachIndexed { index, tab ->
            val isSelected = selectedIndex == index
            // Keyed on onTabClick and index, so each tab reuses the same click lambda across
            // recompositions until the callback or its position changes.
            val onClick = remember(onTabClick, index) { { onTabClick(index) } }

            Tab(
                selected = isSelected,
                text = {
                    val textStyle = if (isSelected) {
                        AppTheme.typography.subtitle2
                    } else {
                        AppTheme.typography.body2
                    }

                    Text(
                        tab.displayName,
                        fontSize = Dimens.tabFontSize,
                        style = textStyle
                    )
                },
                onClick = onClick,
                selectedContentColor = AppTheme.colors.text.primary,
                unselectedContentColor = AppTheme.colors.text.secondary
            )
        }
    }
}

@Preview
@Composable
fun PreviewCustomer2DetailsTabsScreen() {
    ThemeWrapper {
    }
}
