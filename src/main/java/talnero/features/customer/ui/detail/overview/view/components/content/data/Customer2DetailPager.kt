/*
 * Shows the customer detail tabs as a horizontally swipeable pager whose position lives in
 * screenState.pagerState, so anything else that drives that state also moves the pages. Each page
 * position picks its screen by comparing itself with the fixed DetailTab indexes. The same
 * position is used to fetch that page's list state and swipe-refresh state from screenState. A
 * preview composes the pager with sample tabs and a remembered screen state.
 */
package talnero.features.customer.ui.detail.overview.view.components.content.data

import androidx.compose.foundation.background
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import customer.assets.CustomerAssetsScreen
import customer.options.BottomSheetType
import app.customer.detail.CustomerDetailState
import app.customer.detail.DetailTabUiModel
import app.customer.detail.DetailTabUiModel.DetailTab
import talnero.features.customer.ui.detail.overview.view.components.content.data.overview.Customer2DetailTabOverviewScreen
import com.google.accompanist.pager.HorizontalPager as HorizontalPagerComposable
import app.profile.model.ProfileSampleData
import customer.detail.CustomerDetailScreenState
import customer.detail.CustomerDetailScreenStates.rememberCustomerDetailScreenState
import theme.AppTheme
import theme.ThemeWrapper
import Vd.CustomerTicketsScreen

/**
 * Only the size of tabItems is used, as the page count; its entries are never read, so what a page
 * shows depends on its position alone.
 */
@Composable
fun Customer2DetailPager(
    tabItems: List<DetailTabUiModel>,
    uiData: CustomerDetailState.Loaded,
    screenState: CustomerDetailScreenState,
    onPhoneClicked: (String) -> Unit,
) {
    HorizontalPagerComposable(
        count = tabItems.size,
        modifier = Modifier.background(AppTheme.colors.background.primary),
        state = screenState.pagerState
    ) { page ->
        when (page) {
            // A position that matches no DetailTab index falls through to the empty else branch
            // and renders a blank page.
            DetailTab.PROFILE.index -> {
                // Precondition: screenState.listStates must hold a LazyListState at this page
                // index.
                val lazyListState = screenState.listStates[page]
                Customer2DetailTabOverviewScreen(uiData, lazyListState, onPhoneClicked)
            }
            DetailTab.TICKETS.index -> {
                val lazyListState = screenState.listStates[page]
                // The tickets page also needs a SwipeRefreshState at the same index in
                // swipeRefreshStates.
                val itemListStates = screenState.swipeRefreshStates[page]
                // The delegated read ties this page's recomposition to offsetAtRestState.
                val shouldShowCreateTicket by screenState.offsetAtRestState
                // The filter callback lets the tickets screen ask screenState for the
                // TICKET_TAB_FILTER bottom sheet without receiving screenState itself.
                CustomerTicketsScreen(
                    lazyListState = lazyListState,
                    swipeRefreshState = itemListStates,
                    isFilterSelected = shouldShowCreateTicket,
                    openFilterBottomSheet = {
                        screenState.showBottomSheet(BottomSheetType.TICKET_TAB_FILTER)
                    }
                )
            }
            DetailTab.ASSETS.index -> {
                val lazyListState = screenState.listStates[page]
                val itemListStates = screenState.swipeRefreshStates[page]
                // The assets tab reads the same offsetAtRestState flag as the tickets tab.
                val shouldShowCreateTicket by screenState.offsetAtRestState
                // Unlike the tickets page, the assets page receives the flag as swipeEnabled and
                // gets no filter callback.
                CustomerAssetsScreen(
                    lazyListState = lazyListState,
                    swipeRefreshState = itemListStates,
                    swipeEnabled = shouldShowCreateTicket
                )
            }
            else -> {
            }
        }
    }
}

@Composable
fun PreviewCustomer2DetailPagerScreen() {
    val tabItems = ProfileSampleData.createTabs()
    // tabCount is given the same sample tab list size that the pager uses as its count; the min
    // and max heights come from the shared highlight constants.
    val screenState = rememberCustomerDetailScreenState(
        defaultMinHeightDp = CUSTOMER2_DETAIL_HIGHLIGHT_MIN_HEIGHT,
        defaultMaxHeightDp = CUSTOMER2_DETAIL_HIGHLIGHT_MAX_HEIGHT,
        tabCount = tabItems.size
    )
    ThemeWrapper {
        Surface {
            // The empty trailing lambda is onPhoneClicked, so phone taps do nothing in the
            // preview.
            Customer2DetailPager(
                tabItems = tabItems,
                uiData = ProfileSampleData.createUiState(),
                screenState = screenState
            ) {

            }
        }
    }
}
