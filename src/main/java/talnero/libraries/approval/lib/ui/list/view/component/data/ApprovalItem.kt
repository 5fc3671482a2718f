/*
 * Renders one approval as a clickable card that stacks its header, its content and an
 * approve/reject footer. A tap on the card goes straight to the caller's onClick. The footer
 * buttons never change the status themselves: each hands the approval's id, its approvable type
 * and a target status to the screen state passed in, which shows a sheet. Because the state comes
 * from the caller, the list decides which state object owns that sheet.
 */
package talnero.libraries.approval.lib.ui.list.view.component.data

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import approval.list.ApprovalListContentState
import approval.list.rememberApprovalListContentState
import approval.ui.ApprovalUIModel
import approval.ui.footer.ApprovalButtonsFooter
import talnero.libraries.approval.lib.data.model.UpdateApprovalStatus
import talnero.ui.card.TalneroCard
import theme.AppTheme
import theme.ThemeWrapper
import dimens.Dimens

/**
 * The preview feeds the sample model and a no-op click, and creates its own remembered list state
 * so the footer buttons have something to call.
 */
@Preview(
    showBackground = true,
)
@Composable
fun PreviewApprovalItem() {
    ThemeWrapper {
        ApprovalItem(
            approval = ApprovalUIModel.preview,
            onClick = {},
            screenState = rememberApprovalListContentState()
        )
    }
}

@Composable
fun ApprovalItem(
    approval: ApprovalUIModel,
    onClick: () -> Unit,
    screenState: ApprovalListContentState
) {
    // The top margin is itemSpacing and the bottom margin is a fixed 6.dp, so two stacked cards
    // sit itemSpacing plus 6.dp apart.
    TalneroCard(
        modifier = Modifier
            .padding(
                start = Dimens.screenHorizontalPadding(),
                top = Dimens.itemSpacing(),
                end = Dimens.screenHorizontalPadding(),
                bottom = (6.dp)
            )
            .fillMaxWidth(),
        onClick = onClick
    ) {
        // Only the start, top and end are padded here; the footer's own bottom padding supplies
        // the space under the buttons.
        Column(
            modifier = Modifier
                .padding(
                    start = Dimens.contentPadding(),
                    top = Dimens.contentPadding(),
                    end = Dimens.contentPadding(),
                )
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ApprovalItemHeader(
                approval = approval
            )
            Spacer(
                modifier = Modifier
                    .height(Dimens.smallSpacing())
            )
            ApprovalItemContent(
                approval = approval
            )
            Spacer(
                modifier = Modifier
                    .height(Dimens.contentPadding())
            )
            // The footer gets the primary background colour and a bottom padding equal to
            // contentPadding, which closes the card's inner spacing.
            ApprovalButtonsFooter(
                modifier = Modifier
                    .padding(bottom = Dimens.contentPadding())
                    .background(AppTheme.color.background.primary),
                onApproveClicked = {
                    //allow approval action
                    screenState.showSheet(approval.approvalId, approval.approvableType, UpdateApprovalStatus.APPROVED)
                },
                onRejectClicked = {
                    //allow rejection action
                    screenState.showSheet(approval.approvalId, approval.approvableType, UpdateApprovalStatus.REJECTED)
                }
            )
        }
    }
}
