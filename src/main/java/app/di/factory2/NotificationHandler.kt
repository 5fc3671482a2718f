package app.di.factory2

import android.content.Context
import android.net.Uri
import app.notification.AttachmentNotificationModel
import app.notifications.NotificationHelper
import app.remoteconfig.RemoteConfigReader
import com.talnero.helpdesk.R
import com.talnero.helpdesk.domain.notifications.interactor.NotificationInteractor
import com.talnero.helpdesk.domain.settings.interactor.SettingsInteractor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Handles one received push (NotificationMessageReceivedWorker) on the dispatcher it is handed: the
 * interactor checks the burst window and stores it, then every unread push shown under the same
 * notification id is posted again through NotificationHelper, under the title that its summary shows.
 */
class NotificationHandler(
    private val presenter: NotificationHelper,
    private val notificationInteractor: NotificationInteractor,
    private val settingsInteractor: SettingsInteractor,
    private val context: Context,
    private val coroutineScope: CoroutineDispatcher
) {

    suspend fun processNotificationPayload(payload: String, currTime: Long) = withContext(coroutineScope) {
        val item = notificationInteractor.processNotification(payload, currTime, BURST_TIME_MILLIS, BURST_LIMIT) ?: return@withContext
        if (item.isNotificationLocked) return@withContext
        val randomId = item.randomNotifId
        val payloads: List<*> = if (randomId == null) emptyList<Any>()
        else notificationInteractor.getAllUnreadNotificationsForRandomId(randomId).blockingGet() as List<*>
        if (!item.shouldShowSpecialNotification && payloads.isEmpty()) return@withContext
        // The user's vibration and ringtone settings go with the push, as with the to-do reminder.
        val model = AttachmentNotificationModel(
            settingsInteractor.isVibrationEnabledForNotifications, settingsInteractor.selectedRingtone?.let(Uri::parse), context.getString(R.string.notif_title), randomId?.toString() ?: "", emptyList<Any>(), 0, null,
            item.accountId, RemoteConfigReader.isOcsEnabled(), null, payloads
        )
        model.notificationItem = item
        presenter.showNotifications(model)
    }

    private companion object {
        // The burst window of NotificationInteractorImp: at most three pushes a minute per account.
        const val BURST_TIME_MILLIS = 60_000L
        const val BURST_LIMIT = 3
    }
}
