package contracts

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.talnero.helpdesk.ui.user.ticket.activity.TicketCreateEditActivity
import navigation.NavigationArgs

/**
 * Opens the ticket create screen with the given requester; true when it finished with RESULT_OK.
 */
class ActivationContract : ActivityResultContract<NavigationArgs, Boolean>() {
    override fun createIntent(context: Context, input: NavigationArgs): Intent =
        Intent(context, TicketCreateEditActivity::class.java).putExtra("KEY_ARGS", input)

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean = resultCode == Activity.RESULT_OK
}
