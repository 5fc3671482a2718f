/*
 * Adapts the approval detail screen to the Activity Result API, taking a token argument and
 * returning whether the approval status changed.
 */
package approval3

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import approval2.ApprovalDetailNavigator

class ApprovalContract : ActivityResultContract<ApprovalTokenArgs, Boolean>() {
    override fun createIntent(context: Context, input: ApprovalTokenArgs): Intent = buildIntent(context, input)

    /**
     * True only for RESULT_OK with the flag set; cancellation, a null intent or a missing extra
     * all give false.
     */
    override fun parseResult(
        resultCode: Int,
        intent: Intent?
    ): Boolean = resultCode == Activity.RESULT_OK &&
        intent?.getBooleanExtra("EXTRA_KEY_IS_APPROVAL_STATUS_CHANGED", false) ?: false

    private fun buildIntent(context: Context, args: ApprovalTokenArgs) = ApprovalDetailNavigator.openApprovalDetail(
        context,
        args
    )
}
