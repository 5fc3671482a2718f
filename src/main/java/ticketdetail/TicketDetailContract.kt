/*
 * Used with an activity-result launcher, it puts only the args' ticketDisplayId into
 * TicketDetailActivity's intent. On return the result intent is not read, so any code other than
 * RESULT_OK, cancel included, gives false.
 */
package ticketdetail

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.talnero.helpdesk.ui.user.ticket.activity.TicketDetailActivity

/** Opens the ticket detail screen; true when it finished with RESULT_OK. */
class TicketDetailContract : ActivityResultContract<TicketDetailArgs, Boolean>() {
    override fun createIntent(context: Context, input: TicketDetailArgs): Intent =
        TicketDetailActivity.createIntent(context, input.ticketDisplayId)

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean = resultCode == Activity.RESULT_OK
}
