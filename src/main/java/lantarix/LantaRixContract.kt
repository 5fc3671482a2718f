/*
 * Opens LantaRixActivity with LantaRixArgs and reads back a LantaRixResult stored under
 * "KEY_RESULT".
 */
package lantarix

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import talnero.libraries.common.ui.view.lantarix.view.activity.LantaRixActivity

class LantaRixContract : ActivityResultContract<LantaRixArgs, LantaRixResult?>() {

    override fun createIntent(context: Context, input: LantaRixArgs): Intent {
        return LantaRixActivity.newIntent(context, input)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): LantaRixResult? {
        // Any other code, such as RESULT_CANCELED, gives null, as does a missing intent or extra.
        return if (resultCode == Activity.RESULT_OK) {
            intent?.getParcelableExtra("KEY_RESULT")
        } else {
            null
        }
    }
}
