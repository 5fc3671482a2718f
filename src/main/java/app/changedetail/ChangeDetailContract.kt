/*
 * Builds the change detail launch intent from the args and turns that screen's reply into true
 * only when it reports an updated change.
 */
package app.changedetail

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import app.change3.ChangeDetailIntentFactory

class ChangeDetailContract: ActivityResultContract<ChangeDetailArgs, Boolean>() {
    override fun createIntent(context: Context, input: ChangeDetailArgs): Intent =
        ChangeDetailIntentFactory.createChangeDetailIntent(context, input)

    /**
     * A non-OK result code, a missing intent or an absent extra each give false.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Boolean =
        resultCode == Activity.RESULT_OK && (intent?.getBooleanExtra("EXTRA_KEY_IS_CHANGE_UPDATED", false) ?: false)
}
