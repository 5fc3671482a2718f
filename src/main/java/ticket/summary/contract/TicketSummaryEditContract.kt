/*
 * Activity result contract that opens the summary add/edit screen from the given arguments. It
 * turns the screen's result into a Boolean that says whether the summary was updated.
 */
package ticket.summary.contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.talnero.helpdesk.v2.ui.ticket.summary.addedit.view.activity.TicketAddEditSummaryActivity
import ticket.summary.AddEditSummaryArgs

class TicketSummaryEditContract : ActivityResultContract<AddEditSummaryArgs, Boolean>() {
    override fun createIntent(
        context: Context,
        input: AddEditSummaryArgs,
    ): Intent {
        return TicketAddEditSummaryActivity.createIntent(context, input)
    }

    override fun parseResult(
        resultCode: Int,
        intent: Intent?,
    ): Boolean {
        // A cancelled result, a missing intent or an absent extra all give false. The result is
        // true only for RESULT_OK together with the extra set to true.
        return resultCode == Activity.RESULT_OK &&
            intent != null &&
            intent.getBooleanExtra(
                "EXTRA_KEY_IS_SUMMARY_UPDATED",
                false,
            )
    }
}
