/*
 * enable and disable use the same unique work name, so disable cancels exactly the work that
 * enable scheduled.
 */
package notification

import android.content.Context
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import com.talnero.helpdesk.ui.user.notifications.workers.TodoNotificationWorker
import java.util.concurrent.TimeUnit

/**
 * Schedules TodoNotificationWorker once a day, with an hour of flex, or cancels that schedule.
 */
object TodoNotificationEnabler {
    /**
     * If this name changes, work already scheduled under the old name can no longer be cancelled
     * by disable.
     */
    private const val WORK_NAME = "todo_notification_work"

    @JvmStatic
    fun enable(context: Context) {
        // Repeats once a day with a one-hour flex, so each run falls within the last hour of its
        // day-long period.
        val request = PeriodicWorkRequestBuilder<TodoNotificationWorker>(1, TimeUnit.DAYS, 1, TimeUnit.HOURS).build()
        // KEEP leaves an existing schedule in place, so calling enable again does not restart the
        // period.
        WorkManager.getInstance(context)
            .enqueueUniquePeriodicWork(WORK_NAME, ExistingPeriodicWorkPolicy.KEEP, request)
    }

    @JvmStatic
    fun disable(context: Context) {
        WorkManager.getInstance(context).cancelUniqueWork(WORK_NAME)
    }
}
