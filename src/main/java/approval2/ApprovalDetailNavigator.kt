/*
 * Builds an intent for the approval detail action that carries the token args under KEY_ARGS, and
 * returns it without starting it.
 */
package approval2

import android.content.Context
import android.content.Intent
import app.intent.IntentFactory
import approval3.ApprovalTokenArgs

object ApprovalDetailNavigator : IntentFactory() {
    fun openApprovalDetail(context: Context, args: ApprovalTokenArgs): Intent {
        return createPackageIntent(context, "action.approval.open.detail").apply {
            putExtra("KEY_ARGS", args)
        }
    }
}
