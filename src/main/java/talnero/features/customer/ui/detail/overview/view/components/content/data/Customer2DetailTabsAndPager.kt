/*
 * Stacks a tab header above the detail pager and keeps the two in step through the single
 * pagerState held by screenState. The header highlights pagerState.currentPage, and tapping a tab
 * scrolls the pager to that tab. Both children receive the same eligibleTabs list.
 */
package talnero.features.customer.ui.detail.overview.view.components.content.data

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.customer.detail.CustomerDetailState
import kotlinx.coroutines.launch
import customer.detail.CustomerDetailScreenState

@Composable
fun CustomerDetailTabsAndPager(
    uiData: CustomerDetailState.Loaded,
    screenState: CustomerDetailScreenState,
    onPhoneClicked: (String) -> Unit
) {
    // animateScrollToPage suspends, so the tap handler needs a scope; a remembered scope is
    // cancelled when this composable leaves the composition.
    val coroutineScope = rememberCoroutineScope()
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Customer2DetailTabsHeader(
            tabItems = uiData.customerDetailUiModel.eligibleTabs,
            selectedIndex = screenState.pagerState.currentPage,
        ) { clickedTabIndex ->
            coroutineScope.launch {
                screenState.pagerState.animateScrollToPage(clickedTabIndex)
            }
        }
        Customer2DetailPager(
            tabItems = uiData.customerDetailUiModel.eligibleTabs,
            uiData = uiData,
            screenState = screenState,
            onPhoneClicked = onPhoneClicked
        )
    }
}
