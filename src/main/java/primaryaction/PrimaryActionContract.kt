/*
 * Launches the coach mark screen with no extras and reads back its boolean extra; the result code
 * is ignored, and a missing intent or extra yields false.
 */
package primaryaction

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.talnero.helpdesk.v2.ui.oncall.ui.view.activity.OnCallShiftsEvleRioCoachMarkActivity

/** Shows the delegate-shift coach mark; true when its primary button was pressed. */
class PrimaryActionContract : ActivityResultContract<Unit, Boolean>() {

    override fun createIntent(context: Context, input: Unit): Intent =
        Intent(context, OnCallShiftsEvleRioCoachMarkActivity::class.java)

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean =
        intent?.getBooleanExtra("EXTRA_KEY_SHOW_COACH_MARK_DELEGATE_SHIFT", false) ?: false
}
