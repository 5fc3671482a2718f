/*
 * Draws a horizontally scrollable tab strip for approval detail tabs, highlights the tab at
 * selectedIndex and reports taps to the caller by index. The caller owns the selection state: this
 * code never changes selectedIndex itself, so onTabClick has to update it before the highlight
 * moves. A divider under the whole strip comes from the enclosing Box, and a preview renders two
 * tabs with the second selected.
 */
package talnero.libraries.approval.lib.ui.detail.view.components.content.data

import theme.AppTheme
import theme.ThemeWrapper
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Divider
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.Tab
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import app.approval.detail.Tab as ApprovalDetailTab
import app.approval.detail.tabTitleRes
import dimens.Dimens

/**
 * selectedIndex must be a valid index into tabItems, because the indicator reads
 * tabPositions[selectedIndex]; an empty list or an out-of-range index fails there.
 */
@Composable
fun ApprovalDetailTabsHeader(
    tabItems: List<ApprovalDetailTab>,
    selectedIndex: Int,
    onTabClick: (Int) -> Unit
) {
    Box {
        // It is placed before the tab row so the row draws over it, and it sits at the bottom of
        // the Box.
        Divider(
            modifier = Modifier.align(Alignment.BottomCenter)
        )
        ScrollableTabRow(
            selectedTabIndex = selectedIndex,
            modifier = Modifier.wrapContentSize(),
            backgroundColor = Color.Transparent,
            edgePadding = Dimens.tabEdgePadding,
            indicator = { tabPositions ->
                TabRowDefaults.Indicator(
                    Modifier.tabIndicatorOffset(tabPositions[selectedIndex]),
                    color = AppTheme.colors.brand.primary
                )
            },
            // The bottom divider is drawn by the surrounding Box instead.
            divider = { },
            tabs = {
                tabItems.forEachIndexed { index, item ->
                    val isSelected = selectedIndex == index
                    // Keyed on onTabClick and index, so each tab keeps the same lambda across
                    // recompositions; for example, the tab at index 1 always calls onTabClick(1).
                    val onClick: () -> Unit = remember(onTabClick, index) {
                        {
                            onTabClick(index)
                        }
                    }
                    Tab(
                        selected = isSelected,
                        onClick = onClick,
                        text = {
                            val style = if (isSelected) {
                                // The selected tab uses subtitle2 at Dimens.subtitleSize, while
                                // unselected tabs use body1, so the font changes along with the
                                // selection.
                                AppTheme.typography.subtitle2.copy(fontSize = Dimens.subtitleSize)
                            } else {
                                AppTheme.typography.body1
                            }

                            Text(
                                text = stringResource(item.tabTitleRes()),
                                style = style
                            )
                        },
                        selectedContentColor = AppTheme.colors.brand.primary,
                        unselectedContentColor = AppTheme.colors.text.secondary
                    )
                }
            }
        )
    }
}

@Preview
@Composable
fun PreviewApprovalDetailTabsHeader() {
    ThemeWrapper {
        // With selectedIndex 1, APPROVALS is highlighted, and the empty trailing lambda is
        // onTabClick, so taps have no effect.
        ApprovalDetailTabsHeader(
            tabItems = listOf(ApprovalDetailTab.DETAILS, ApprovalDetailTab.APPROVALS),
            selectedIndex = 1
        ) { }
    }
}
