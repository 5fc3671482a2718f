/*
 * Handles one received notification payload in the background. enqueue stores the payload string
 * and a time in the work input, and doWork injects a NotificationHandler, promotes itself to
 * foreground and passes both values to processNotificationPayload. Injection runs first on the
 * main dispatcher, and if the app component was missing, the handler field stays uninitialised and
 * the work fails before reading its input. A failed setForeground is only logged, so processing
 * continues without the ongoing notification. A missing payload fails the work, while a missing
 * time defaults to 0.
 */
package com.talnero.helpdesk.ui.user.notifications.workers

import android.content.Context
import android.content.pm.ServiceInfo
import androidx.work.Data
import androidx.work.ForegroundInfo
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.talnero.helpdesk.app.TalneRoApp
import com.talnero.helpdesk.ui.user.UserBaseCoroutineWorker
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.logging.Logger2 as Logger
import app.notification3.OngoingNotificationFactory
import app.di.factory2.NotificationHandler

class NotificationMessageReceivedWorker(
    private val context: Context,
    params: WorkerParameters
) : UserBaseCoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        withContext(Dispatchers.Main.immediate) {
            dispatchNotification()
        }
        // isInitialized on the property reference checks the lateinit field without throwing, so a
        // skipped injection returns failure instead of crashing.
        if (!this::notificationMessageReceivedViewModel.isInitialized) return Result.failure()
        try {
            val foregroundInfo = createForegroundInfo()
            // Shows the ongoing notification with id 1005 as a short-service foreground task, and
            // any exception here is caught and logged rather than failing the work.
            setForeground(foregroundInfo)
        } catch (e: Exception) {
            Logger.logException("NotificationMessageReceivedWorker", e)
        }

        val payload = inputData.getString(KEY_NOTIFICATION_PAYLOAD)
        // Falls back to 0L only when the key is absent, which enqueue never allows since it always
        // writes the time.
        val currTime = inputData.getLong(KEY_CURR_NOTIFICATION_TIME_MILLIS, 0L)

        if (payload == null) {
            return Result.failure()
        }

        // Exceptions from processNotificationPayload are not caught here, so they leave doWork and
        // WorkManager records the run as failed.
        notificationMessageReceivedViewModel.processNotificationPayload(payload, currTime)
        return Result.success() ?: Result.failure()
    }

    override suspend fun getForegroundInfo(): ForegroundInfo = createForegroundInfo()

    private fun createForegroundInfo(): ForegroundInfo =
        ForegroundInfo(
            1005,
            OngoingNotificationFactory.buildOngoingNotification(context),
            ServiceInfo.FOREGROUND_SERVICE_TYPE_SHORT_SERVICE
        )

    @Inject
    lateinit var notificationMessageReceivedViewModel: NotificationHandler

    companion object {
        /**
         * enqueue and doWork must use these same keys for the payload and time to round-trip
         * through Data.
         */
        private const val KEY_NOTIFICATION_PAYLOAD = "Payload"
        private const val KEY_CURR_NOTIFICATION_TIME_MILLIS = "CURR_NOTIFICATION_TIME_MILLIS"

        fun enqueue(payload: String, currNotificationTimeMills: Long, context: Context) {
            // Data rejects content over its size limit, so a very large payload makes build throw
            // here before anything is enqueued.
            val workRequest = OneTimeWorkRequestBuilder<NotificationMessageReceivedWorker>()
                .setInputData(
                    Data.Builder()
                        .putString(KEY_NOTIFICATION_PAYLOAD, payload)
                        .putLong(KEY_CURR_NOTIFICATION_TIME_MILLIS, currNotificationTimeMills)
                        .build()
                )
                .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                .build()

            // Each call enqueues a separate unnamed request, so every received message gets its
            // own worker run.
            WorkManager.getInstance(context).enqueue(workRequest)
        }
    }

    // Injects this worker's dependencies through the app component, if one exists.
    private fun dispatchNotification() {
        if (TalneRoApp.from(context).component != null) {
            TalneRoApp.from(context).component.notificationMessageReceived().create().inject(this)
        }
    }
}
