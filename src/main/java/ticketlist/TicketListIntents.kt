package ticketlist

import android.content.Context
import android.content.Intent
import com.talnero.helpdesk.ui.user.home.activity.HomeActivity

/** Opens the home screen, whose first tab is the ticket list. */
object TicketListIntents {
    fun homeIntent(context: Context): Intent = HomeActivity.createIntent(context)
}
