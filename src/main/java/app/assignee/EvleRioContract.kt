/*
 * Bridges the Activity Result API and EvleRioActivity. createIntent hands EvleRioArgs to the
 * activity's own intent factory, and parseResult turns the returned result into a single Boolean.
 */
package app.assignee

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import talnero.features.oncall.ui.evlerio.view.activity.EvleRioActivity
import shift.delegate.EvleRioArgs

/**
 * Launches EvleRioActivity and reports whether the delegation succeeded.
 */
class EvleRioContract : ActivityResultContract<EvleRioArgs, Boolean>() {
    override fun createIntent(context: Context, input: EvleRioArgs): Intent {
        return EvleRioActivity.createIntent(context, input)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        // Returns false if the result is cancelled, has any other code or has no intent; a missing
        // IS_DELEGATE_SUCCESSFUL extra also gives false.
        return if (resultCode == Activity.RESULT_OK && intent != null) {
            intent.getBooleanExtra("IS_DELEGATE_SUCCESSFUL", false)
        } else {
            false
        }
    }
}
