package talnero.features.customer.ui.detail.overview.view.components.content.data

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import theme.ThemeWrapper
import app.customer.detail.CustomerDetailState
import app.profile.model.ProfileSampleData
import customer.detail.CustomerDetailScreenState
import customer.detail.CustomerDetailScreenStates
import ui.loading.LoadingIndicator

/**
 * Email clicks are handled only by the header, phone clicks only by the tabs and pager.
 */
@Composable
internal fun Customer2DetailData(
    modifier: Modifier,
    uiData: CustomerDetailState.Loaded,
    screenState: CustomerDetailScreenState,
    onEmailClicked: (String) -> Unit,
    onPhoneClicked: (String) -> Unit
) {
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // The same screenState goes to both the header and the tabs and pager, so both read
            // one state; the header takes its height from ctHeightDP and its offset from ctOffsetDP.
            Customer2DetailDataHeader(
                height = screenState.ctHeightDP,
                offset = screenState.ctOffsetDP,
                customerDetailUiModel = uiData.customerDetailUiModel,
                onEmailClicked = onEmailClicked
            )

            CustomerDetailTabsAndPager(
                uiData = uiData,
                screenState = screenState,
                onPhoneClicked = onPhoneClicked
            )
        }

        // Box draws later children above earlier ones, so the indicator is placed after the Column
        // to cover the header and tabs while isShowBlockingProgressDialog is true.
        if (uiData.isShowBlockingProgressDialog) {
            LoadingIndicator()
        }
    }
}

@Composable
internal fun PreviewCustomer2DetailData() {
    val tabs = ProfileSampleData.createTabs()

    // tabCount comes from the same sample tab list, so the state's tab count matches those tabs.
    val screenState = CustomerDetailScreenStates.rememberCustomerDetailScreenState(
        defaultMinHeightDp = CUSTOMER2_DETAIL_HIGHLIGHT_MIN_HEIGHT,
        defaultMaxHeightDp = CUSTOMER2_DETAIL_HIGHLIGHT_MAX_HEIGHT,
        tabCount = tabs.size
    )

    ThemeWrapper {
        Surface {
            Customer2DetailData(
                modifier = Modifier,
                uiData = ProfileSampleData.createUiState(),
                screenState = screenState,
                onEmailClicked = { _ -> },
                onPhoneClicked = { _ -> }
            )
        }
    }
}
