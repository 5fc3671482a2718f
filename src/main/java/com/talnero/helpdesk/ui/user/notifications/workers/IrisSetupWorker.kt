package com.talnero.helpdesk.ui.user.notifications.workers

import android.content.Context
import android.content.pm.ServiceInfo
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
import notification.TodoNotificationEnabler
import app.push.PushRegistrar
import viewmodel.IrisSetupViewModel

class IrisSetupWorker(
    private val context: Context,
    params: WorkerParameters
) : UserBaseCoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        return try {
            // Dispatchers.Main.immediate runs the injection on the main thread without
            // re-dispatching if already there, and it completes before irisSetupViewModel is read
            // below.
            withContext(Dispatchers.Main.immediate) {
                startIrisSetup()
            }
            val isSetUp = irisSetupViewModel.setUpIris()
            if (isSetUp) {
                registerForPush()
            }
            Result.success()
        } catch (exception: Exception) {
            Logger.logError("IrisSetupWorker", "Error in Iris Setup Worker: ${exception.message}")
            Result.failure()
        }
    }

    override suspend fun getForegroundInfo(): ForegroundInfo = createForegroundInfo()

    private fun clearNotifications() {
        PushRegistrar(context).unregister()
    }

    private fun createForegroundInfo(): ForegroundInfo {
        return ForegroundInfo(
            1006,
            OngoingNotificationFactory.buildOngoingNotification(context),
            ServiceInfo.FOREGROUND_SERVICE_TYPE_SHORT_SERVICE
        )
    }

    private fun registerForPush() {
        if (irisSetupViewModel.isRegisteredForPush()) {
            Logger.logDebug(
                "IrisSetupWorker",
                "Iris Registered for Push Notification"
            )
        } else {
            Logger.logDebug(
                "IrisSetupWorker",
                "Iris Not Registered for Push Notification"
            )
            // Unregistration runs whenever the view model reports no push registration, whether or
            // not enablePush follows.
            clearNotifications()
            if (irisSetupViewModel.isTodoNotificationEnabled()) {
                enablePush()
            }
        }
    }

    private fun enablePush() {
        TodoNotificationEnabler.enable(context)
    }

    @Inject
    lateinit var irisSetupViewModel: IrisSetupViewModel

    companion object {
        fun enqueue(context: Context) {
            val workRequest = OneTimeWorkRequestBuilder<IrisSetupWorker>()
                .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                .build()

            // Each call enqueues a new unnamed request, so repeated calls can run setup more than
            // once.
            WorkManager.getInstance(context).enqueue(workRequest)
        }
    }

    // Injects this worker's dependencies through the app component, if one exists.
    private fun startIrisSetup() {
        if (TalneRoApp.from(context).component != null) {
            TalneRoApp.from(context).component.push().create().inject(this)
        }
    }
}
