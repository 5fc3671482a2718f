/*
 * Shows the approval detail screen as a horizontal pager with one page per tab, choosing each
 * page's content by comparing the page index with the tab indices. The details page gets a lazy
 * list state and the approvals page a swipe-refresh state, both looked up by page index in the
 * shared screen state. Click and reload callbacks pass straight through to those pages. A preview
 * builds that state and sample data inside the app theme.
 */
package talnero.libraries.approval.lib.ui.detail.view.components.content.data

import androidx.compose.foundation.background
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import approval.detail.view.ApprovalDetailApprovalScreenContent
import app.approval.detail.ApprovalDetailUIModel
import app.approval.detail.AttachmentUIModel
import app.approval.detail.Tab
import approval.detail.state.ApprovalDetailScreenState
import approval.detail.state.rememberApprovalDetailScreenState
import com.google.accompanist.pager.HorizontalPager
import app.approval.sample.SampleApprovalData
import theme.AppTheme
import theme.ThemeWrapper

@Composable
fun ApprovalDetailPager(
    tabItems: List<Tab>,
    uiData: ApprovalDetailUIModel,
    screenState: ApprovalDetailScreenState,
    attachmentClicked: (attachment: AttachmentUIModel) -> Unit,
    onRequestedItemClicked: () -> Unit,
    onReloadApprovals: () -> Unit
) {
    // The page count comes from tabItems, but the current page lives in screenState.pagerState, so
    // anything else holding that state sees the same page.
    HorizontalPager(
        count = tabItems.size,
        modifier = Modifier.background(AppTheme.colors.background.primary),
        state = screenState.pagerState,
        content = {
            when (it) {
                // A page index that matches neither tab index renders an empty page.
                Tab.DETAILS.index -> {
                    // screenState must hold a list state at this page's index, and likewise a
                    // swipe-refresh state for the approvals page.
                    val state = screenState.listStates[it]
                    ModuleApprovalDetailsTab(
                        uiModel = uiData,
                        lazyListState = state,
                        screenState = screenState,
                        attachmentClicked = attachmentClicked,
                        onRequestedItemClicked = onRequestedItemClicked
                    )
                }

                Tab.APPROVALS.index -> {
                    val state = screenState.swipeRefreshStates[it]
                    ApprovalDetailApprovalScreenContent(
                        uiData.approvalDetailApprovalsUIState,
                        state,
                        screenState.atTopState.value,
                        onReloadApprovals
                    )
                }
            }
        }
    )
}

@Composable
fun PreviewApprovalDetailPager() {
    val tabItems = Tab.values().toList()
    // listCount is set to the number of tabs, so the per-page state lookups have an entry for each
    // tab.
    val screenState = rememberApprovalDetailScreenState(
        minOffset = APPROVAL_DETAIL_HIGHLIGHT_MIN_HEIGHT,
        maxOffset = APPROVAL_DETAIL_HIGHLIGHT_MAX_HEIGHT,
        listCount = tabItems.size
    )
    val uiModel = SampleApprovalData.sampleApprovalTwo()
    ThemeWrapper {
        Surface {
            ApprovalDetailPager(
                tabItems = tabItems,
                uiData = uiModel,
                screenState = screenState,
                attachmentClicked = {},
                onRequestedItemClicked = {},
                onReloadApprovals = {}
            )
        }
    }
}
