/*
 * Shows one approval stage as a column aligned to the top and start. It draws the stage title in
 * subtitle styling, leaves a fixed gap, then draws one ApprovalDetailApprovalItem for each entry
 * in the approvals list.
 */
package approval.detail.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.approval.detail.StageApprovalUIModel
import app.content.string
import dimens.Dimens.fontSizeSubtitle
import dimens.Dimens.spacingLarge
import theme.AppTheme

@Composable
fun approvalStage(item: StageApprovalUIModel) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = item.title.string,
            style = AppTheme.typography.subtitle2.copy(fontSize = fontSizeSubtitle),
            color = AppTheme.colors.subtitle.color,
        )
        Spacer(Modifier.size(spacingLarge))
        // Items appear in list order. An empty approvals list leaves only the title and the spacer
        // on screen.
        item.approvals.forEach { approval ->
            ApprovalDetailApprovalItem(approval)
        }
    }
}
