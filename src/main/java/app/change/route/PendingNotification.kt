package app.change.route

import android.graphics.Bitmap
import androidx.core.app.NotificationCompat
import com.talnero.helpdesk.domain.notifications.model.NotificationPayload

/**
 * A built notification that NotificationHelper holds until the batch is posted; the avatar is set
 * as its large icon once loaded.
 */
class PendingNotification(
    val id: Int,
    val builder: NotificationCompat.Builder,
    val payload: NotificationPayload,
    var largeIcon: Bitmap?
)
