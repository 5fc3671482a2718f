/*
 * Connects a caller to the resolution notes editing screen through the Activity Result API: the
 * typed arguments become the launch intent, and an OK result carrying data yields the edited notes
 * string.
 */
package app.ticket.resolutionnotes

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.talnero.helpdesk.v2.ui.ticket.editresolutionnotes.view.activity.TicketEditResolutionNotesActivity
import ticket.resolution2.TicketEditResolutionNotesArgs

class TicketEditResolutionNotesContract : ActivityResultContract<TicketEditResolutionNotesArgs, String?>() {
    override fun createIntent(context: Context, input: TicketEditResolutionNotesArgs): Intent {
        return TicketEditResolutionNotesActivity.createIntent(context, input)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): String? {
        // A cancelled result and an OK result without data both give null, so a null here does not
        // say which happened.
        return if (resultCode != Activity.RESULT_OK || intent == null) null else intent.getStringExtra("EXTRA_KEY_RESOLUTION_NOTES")
    }
}
