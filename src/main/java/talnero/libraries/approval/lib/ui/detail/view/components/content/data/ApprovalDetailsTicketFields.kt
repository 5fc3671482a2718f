/*
 * Shows a ticket approval's requested items under a heading, followed by one spacer, and draws
 * nothing when the list is empty. RequestedItemsList turns each item into a card, and
 * openRequestedItemDialog is forwarded unchanged to every card, so opening the dialog is left to
 * the caller.
 */
package talnero.libraries.approval.lib.ui.detail.view.components.content.data

import theme.AppTheme
import dimens.Dimens
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.approval.detail.ServiceSolveVoModel
import com.talnero.helpdesk.R.string as StringR

@Composable
fun ApprovalDetailsTicketFields(
    requestedItems: List<ServiceSolveVoModel>,
    openRequestedItemDialog: (ServiceSolveVoModel) -> Unit
) {
    if (requestedItems.isNotEmpty()) {
        SectionHeading(
            sectionHeading = stringResource(id = StringR.approval_detail_ticket_approval_title),
            textStyle = AppTheme.typography.body1,
            color = AppTheme.colors.text.heading
        )
        RequestedItemsList(
            items = requestedItems,
            openRequestedItemDialog = openRequestedItemDialog
        )
        // The spacing sits after the whole list, not between cards, and is skipped along with the
        // heading when there are no items.
        Spacer(modifier = Modifier.height(Dimens.spacing))
    }
}

@Composable
private fun RequestedItemsList(
    items: List<ServiceSolveVoModel>,
    openRequestedItemDialog: (ServiceSolveVoModel) -> Unit
) {
    // Cards follow list order, and duplicate items produce duplicate cards.
    items.forEach { item ->
        RequestedItemCard(
            requestedItem = item,
            openRequestedItemDialog = openRequestedItemDialog
        )
    }
}
