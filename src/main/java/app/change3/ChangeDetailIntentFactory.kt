/*
 * Builds the intent that opens a change's detail screen, taking only the display ID from the args
 * and putting it in as an extra.
 */
package app.change3

import android.content.Context
import android.content.Intent
import app.changedetail.ChangeDetailArgs
import app.intent.IntentFactory

object ChangeDetailIntentFactory : IntentFactory() {
    fun createChangeDetailIntent(context: Context, args: ChangeDetailArgs): Intent {
        return createPackageIntent(context, "action.change.detail.open")
            .apply {
                putExtra("EXTRA_KEY_CHANGE_DISPLAY_ID", args.displayID)
            }
    }
}
