/*
 * Lets an activity-result launcher open the Flutter approval group detail screen and read its
 * outcome as a Boolean.
 */
package talnero.approval

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.talnero.helpdesk.v2.ui.approval.group.view.FlutterTicketApprovalGroupDetailActivity
import flutter.ticketapproval.FlutterTicketApprovalGroupDetailArgs

/** Opens a ticket's approval group detail and reports whether the group was updated. */
class ApprovalGroupDetailContract : ActivityResultContract<FlutterTicketApprovalGroupDetailArgs, Boolean>() {
    override fun createIntent(context: Context, input: FlutterTicketApprovalGroupDetailArgs): Intent =
        FlutterTicketApprovalGroupDetailActivity.createIntent(context, input)

    /**
     * True only for RESULT_OK with the extra set to true; a cancel, a null intent or a missing
     * extra gives false.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Boolean =
        resultCode == Activity.RESULT_OK &&
            intent?.getBooleanExtra("FS_FLUTTER_ACTIVITY_RESULT_KEY", false) == true
}
