/*
 * Enqueues the Iris setup worker, then starts the navigator's home intent as a new task that
 * clears the existing back stack.
 */
package app.notifications.iris

import android.content.Context
import android.content.Intent
import app.approval.nav.ApprovalNavigator
import com.talnero.helpdesk.ui.user.notifications.workers.IrisSetupWorker

class IrisSetupLauncher (
        private val commonScreenIntentProvider: ApprovalNavigator
) {

    fun launchCommonScreen(context: Context, addFlag: Int? = null) {
        IrisSetupWorker.enqueue(context)
        // Caller flags are OR-ed onto new-task and clear-task, so they can add flags but never
        // remove those two.
        val intentFlag = if (addFlag != null) (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK).or(addFlag)
        else Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        with(commonScreenIntentProvider) {
            val intent = getHomeIntent(context).apply {
                addFlags(intentFlag)
            }
            context.startActivity(intent)
        }
    }
}
