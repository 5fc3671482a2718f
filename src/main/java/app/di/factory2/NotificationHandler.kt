package app.di.factory2

import android.content.Context
import android.net.Uri
import app.notification.AttachmentNotificationModel
import app.notifications.NotificationHelper
import app.remoteconfig.RemoteConfigReader
import com.talnero.helpdesk.domain.notifications.interactor.NotificationInteractor
import com.talnero.helpdesk.domain.settings.interactor.SettingsInteractor
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Handles one received push (NotificationMessageReceivedWorker): the interactor checks the burst
 * window and stores it, then every unread push shown under the same notification id is posted
 * again through NotificationHelper.
 */
class NotificationHandler(
    private val presenter: NotificationHelper,
    private val notificationInteractor: NotificationInteractor,
    private val settingsInteractor: SettingsInteractor,
    private val context: Context,
    private val coroutineScope: CoroutineDispatcher
) {

    fun processNotificationPayload(payload: String, currTime: Long) {
        val item = notificationInteractor.processNotification(payload, currTime, BURST_TIME_MILLIS, BURST_LIMIT) ?: return
        if (item.isNotificationLocked) return
        val randomId = item.randomNotifId
        val payloads: List<*> = if (randomId == null) emptyList<Any>()
        else notificationInteractor.getAllUnreadNotificationsForRandomId(randomId).blockingGet() as List<*>
        if (!item.shouldShowSpecialNotification && payloads.isEmpty()) return
        // The user's vibration and ringtone settings go with the push, as with the to-do reminder.
        val model = AttachmentNotificationModel(
            settingsInteractor.isVibrationEnabledForNotifications, settingsInteractor.selectedRingtone?.let(Uri::parse), "", randomId?.toString() ?: "", emptyList<Any>(), 0, null,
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
