package ticketnavigation

import android.content.Context
import android.content.Intent
import com.talnero.helpdesk.ui.user.ticket.activity.TicketDetailActivity
import ticketdetail.TicketDetailArgs

/** Opens the ticket detail screen for one ticket. */
object TicketDetailIntents {
    fun buildIntent(context: Context, args: TicketDetailArgs): Intent =
        TicketDetailActivity.createIntent(context, args.ticketDisplayId)
}
