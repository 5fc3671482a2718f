/*
 * Draws a scrollable row with one tab per roster over a bottom divider; the caller owns selection,
 * passing the selected index in and getting clicks back by index, so the row never changes
 * selection itself.
 */
package talnero.features.oncall.ui.lorvelor.view.components.content.data

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Divider
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.Tab
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.content.string
import app.oncall.getRosterTypeTitle
import app.priority.OnCallUserRosterAgentsUiModel
import dimens.Dimens
import theme.AppTheme

/** One tab per roster (primary, secondary, tertiary); a click reports the tab's index. */
@Composable
fun LorveLorTabsHeader(
    groupRosters: List<OnCallUserRosterAgentsUiModel>,
    selectedTabIndex: Int,
    onTabSelected: (Int) -> Unit,
) {
    Box {
        // The row's own divider slot is empty, so the line is drawn here, aligned to the Box's
        // bottom, and drawn first so the row paints over it.
        Divider(modifier = Modifier.align(Alignment.BottomCenter))
        // selectedTabIndex must lie in 0 until groupRosters.size: the indicator reads tabPositions
        // at that index, so with two rosters an index of 2, or any index with an empty list,
        // throws.
        ScrollableTabRow(
            selectedTabIndex = selectedTabIndex,
            modifier = Modifier.wrapContentSize(),
            backgroundColor = Color.Transparent,
            edgePadding = Dimens.tabEdgePadding,
            indicator = { tabPositions ->
                TabRowDefaults.Indicator(
                    Modifier.tabIndicatorOffset(tabPositions[selectedTabIndex]),
                    color = AppTheme.colors.brand.primary
                )
            },
            divider = { },
            tabs = {
                groupRosters.forEachIndexed { index, roster ->
                    Tab(
                        selected = selectedTabIndex == index,
                        onClick = { onTabSelected(index) },
                        text = { Text(text = roster.onCallRosterType.getRosterTypeTitle().string) },
                        selectedContentColor = AppTheme.colors.brand.primary,
                        unselectedContentColor = AppTheme.colors.text.secondary
                    )
                }
            }
        )
    }
}
