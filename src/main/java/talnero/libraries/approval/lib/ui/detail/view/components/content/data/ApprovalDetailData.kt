/*
 * Lays out the approval detail content as a top-aligned column: a header whose height and top
 * padding come from the shared screen state, then the tabs and pager, which receive the same data,
 * state and callbacks. The preview builds that state from the highlight height constants and the
 * Tab count, then renders sample data inside the theme.
 */
package talnero.libraries.approval.lib.ui.detail.view.components.content.data

import theme.ThemeWrapper
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.approval.detail.ApprovalDetailUIModel
import app.approval.detail.AttachmentUIModel
import app.approval.detail.Tab
import approval.detail.state.ApprovalDetailScreenState
import approval.detail.state.rememberApprovalDetailScreenState
import app.approval.sample.SampleApprovalData

@Composable
fun ApprovalDetailData(
    modifier: Modifier,
    data: ApprovalDetailUIModel,
    screenState: ApprovalDetailScreenState,
    attachmentClicked: (AttachmentUIModel) -> Unit,
    onRequestedItemClicked: () -> Unit,
    onApprovalsTabClicked: () -> Unit,
    onReloadApprovals: () -> Unit,
) {
    Column(
        modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Header size is read from screenState on every recomposition, so a change in ctHeightDp
        // or offsetDp resizes or shifts it.
        ApprovalDetailDataHeader(
            height = screenState.ctHeightDp,
            topPadding = screenState.offsetDp,
            data
        )
        // Gets the same screenState instance as the header, so both read one state object.
        ApprovalDetailTabsAndPager(
            data,
            screenState,
            attachmentClicked,
            onRequestedItemClicked,
            onApprovalsTabClicked,
            onReloadApprovals
        )
    }
}

@Composable
fun PreviewApprovalDetailData() {
    // listCount is the number of Tab entries, one per tab; the highlight min and max heights go in
    // as offsets.
    val screenState = rememberApprovalDetailScreenState(
        minOffset = APPROVAL_DETAIL_HIGHLIGHT_MIN_HEIGHT,
        maxOffset = APPROVAL_DETAIL_HIGHLIGHT_MAX_HEIGHT,
        listCount = Tab.values().size,
    )
    ThemeWrapper {
        Surface {
            // Every callback is an empty lambda, so clicks in the preview do nothing.
            ApprovalDetailData(
                modifier = Modifier,
                data = SampleApprovalData.sampleApprovalTwo(),
                screenState = screenState,
                attachmentClicked = {},
                onRequestedItemClicked = {},
                onApprovalsTabClicked = {},
                onReloadApprovals = {},
            )
        }
    }
}
