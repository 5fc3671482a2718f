/*
 * Shows the approval detail screen's tab header above its pager, both tied to the pager state in
 * screenState. The header highlights the pager's current page, so swiping moves the highlight too.
 * Tapping a tab animates the pager to that page.
 */
package talnero.libraries.approval.lib.ui.detail.view.components.content.data

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import app.approval.detail.ApprovalDetailUIModel
import app.approval.detail.AttachmentUIModel
import app.approval.detail.Tab
import approval.detail.state.ApprovalDetailScreenState
import kotlinx.coroutines.launch

@Composable
internal fun ApprovalDetailTabsAndPager(
    uiData: ApprovalDetailUIModel,
    screenState: ApprovalDetailScreenState,
    attachmentClicked: (attachment: AttachmentUIModel) -> Unit,
    onRequestedItemClicked: () -> Unit,
    onApprovalsTabClicked: () -> Unit,
    onReloadApprovals: () -> Unit,
) {
    // Scope bound to this composition, so a scroll still running is cancelled when it leaves.
    val coroutineScope = rememberCoroutineScope()
    // Header and pager get the same ordered list, so position i names page i.
    val tabs = Tab.values()
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        ApprovalDetailTabsHeader(tabItems = tabs.toList(), selectedIndex = screenState.pagerState.currentPage) { clickedTabIndex ->
            coroutineScope.launch { screenState.pagerState.animateScrollToPage(clickedTabIndex) }
            // Runs right after the scroll is launched, not when it ends, and only on a tap;
            // swiping to that page does not call it.
            if (clickedTabIndex == Tab.APPROVALS.index) onApprovalsTabClicked()
        }
        ApprovalDetailPager(
            tabItems = tabs.toList(),
            uiData = uiData,
            screenState = screenState,
            attachmentClicked = attachmentClicked,
            onRequestedItemClicked = onRequestedItemClicked,
            onReloadApprovals = onReloadApprovals,
        )
    }
}
