/*
 * Builds the persistent, low-priority notification on the OTHER channel. Its title comes from
 * resources and it uses the app's icon and brand color.
 */
package app.notification3

import android.app.Notification
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.talnero.helpdesk.R
import notifications.NotificationChannels

object OngoingNotificationFactory {
    fun buildOngoingNotification(context: Context): Notification {
        val channelId = NotificationChannels.NotificationChannelType.OTHER.channelId
        val ongoingNotificationTitle = context.getString(R.string.ongoing_notification_title)

        // The builder receives the application context, while the string and color are resolved
        // from the caller's context.
        return NotificationCompat.Builder(context.applicationContext, channelId)
            .setContentTitle(ongoingNotificationTitle)
            .setTicker(ongoingNotificationTitle)
            .setOngoing(true)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setAutoCancel(true)
            .setSmallIcon(R.drawable.ic_notification)
            .setColor(ContextCompat.getColor(context, R.color.brand_color))
            .build()
    }
}
