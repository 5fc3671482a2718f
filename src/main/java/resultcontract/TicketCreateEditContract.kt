/*
 * Opens TicketCreateEditActivity to edit a ticket and reports whether the edit succeeded.
 * buildIntent spreads the TicketEditArgs fields as positional arguments into
 * createIntentWithConversationEmpty, and createIntent just calls it. parseResult returns null for
 * a non-OK result or a null intent, otherwise a TicketCreateEditResult.
 */
package resultcontract

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContract

import com.talnero.helpdesk.ui.user.ticket.activity.TicketCreateEditActivity

import qf.TicketEditArgs

class TicketCreateEditContract :
    ActivityResultContract<TicketEditArgs, TicketCreateEditResult?>() {
    fun buildIntent(context: Context, input: TicketEditArgs): Intent {
        // Arguments are positional, so their order must match the factory's parameter list;
        // reordering either side can pass same-typed values into the wrong parameters.
        return TicketCreateEditActivity.createIntentWithConversationEmpty(
            context,
            input.ticketDisplayId,
            input.portal,
            input.ticketType,
            input.requester,
            input.subject,
            input.tags,
            input.ticketProperties,
            input.statusToBeUpdated,
            input.isGetUpdatedTicketPropertiesWithoutMakingApiCall,
            input.approvalStatus,
            input.additionActions,
            input.notificationAction,
            input.ticketWorkspaceId,
            input.isConversationsEmpty,
        )
    }

    override fun parseResult(
        resultCode: Int,
        intent: Intent?
    ): TicketCreateEditResult? {
        return if (resultCode == RESULT_OK && intent != null) {
            // A missing flag defaults to false, so an OK result without the extra reads as an
            // unsuccessful edit.
            val isTicketEditedSuccessfully = intent.getBooleanExtra(
                "EXTRA_KEY_IS_TICKET_EDITED_SUCCESSFULLY",
                false
            )
            return TicketCreateEditResult(
                isTicketEditSuccess = isTicketEditedSuccessfully,
            )
        } else {
            null
        }
    }

    override fun createIntent(
        context: Context,
        input: TicketEditArgs,
    ): Intent {
        return buildIntent(context, input)
    }
}
