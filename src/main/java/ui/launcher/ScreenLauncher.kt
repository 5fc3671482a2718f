/*
 * Starts a target screen either on top of a rebuilt home stack or as the start of a fresh task.
 * The home stack is built only when withHomeStack is true and isRequesterWithFlutter returns
 * false. In that branch, the calling activity is not finished.
 */
package ui.launcher

import android.app.Activity
import android.content.Intent
import androidx.core.app.TaskStackBuilder
import com.talnero.helpdesk.ui.user.home.activity.HomeActivity
import app.approval.nav.ApprovalNavigator
import javax.inject.Inject

class ScreenLauncher
    @Inject
    constructor(private val commonScreenIntentProvider: ApprovalNavigator) {
        fun launch(
            intent: Intent,
            activity: Activity,
            withHomeStack: Boolean,
        ) {
            val isRequester = commonScreenIntentProvider.isRequesterWithFlutter()
            if (withHomeStack && !isRequester) {
                val taskBuilder = TaskStackBuilder.create(activity)
                taskBuilder.addParentStack(HomeActivity::class.java)
                val dashboardIntent = HomeActivity.createIntent(activity)
                // HomeActivity becomes the root of a cleared task, with the target intent stacked
                // above it.
                dashboardIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                taskBuilder.addNextIntent(dashboardIntent)
                taskBuilder.addNextIntent(intent)
                taskBuilder.startActivities()
            } else {
                // In this branch, the target itself starts a cleared task and the caller finishes,
                // so back navigation does not return to it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                activity.startActivity(intent)
                activity.finish()
            }
        }
    }
