/*
 * Registers three notification channels with the system NotificationManager and opens system
 * settings pages for them. Each enum entry carries the single id used to create, look up and open
 * its channel, so changing an id makes a separate channel. getChannel only finds channels that
 * createChannels has already registered. The manager is fetched on first use.
 */
package notifications

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.provider.Settings
import app.resources.Strings

class NotificationChannels(private val appContext: Context) {

    enum class NotificationChannelType(val channelId: String) {
        CRITICAL("fs_critical_notification_channel_id"),
        HELPDESK("fs_helpdesk_notification_channel_id"),
        OTHER("fs_other_notification_channel_id")
    }

    /**
     * The !! throws if the system returns no NotificationManager. lazy delays that lookup until a
     * method first needs it.
     */
    private val notificationManager: NotificationManager by lazy {
        appContext.getSystemService(NotificationManager::class.java)!!
    }

    companion object

    /**
     * Reports the app-wide switch only, not whether a given channel is blocked.
     */
    fun areNotificationsEnabled() = notificationManager.areNotificationsEnabled()

    /**
     * For an id that already exists, the system updates only the name and description. Importance
     * and sound chosen by the user stay as they are.
     */
    fun createChannels() {
        // Critical and helpdesk use the same high-importance setup: vibration, lights, the default
        // notification sound, and content hidden on a secure lock screen.
        NotificationChannel(
            NotificationChannelType.CRITICAL.channelId,
            appContext.getString(Strings.criticalChannelName),
            NotificationManager.IMPORTANCE_HIGH
        ).apply {
            description = appContext.getString(Strings.criticalChannelDescription)
            enableVibration(true)
            enableLights(true)
            lockscreenVisibility = Notification.VISIBILITY_PRIVATE
            setSound(
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION),
                Notification.AUDIO_ATTRIBUTES_DEFAULT
            )
        }.let(notificationManager::createNotificationChannel)

        NotificationChannel(
            NotificationChannelType.HELPDESK.channelId,
            appContext.getString(Strings.helpdeskChannelName),
            NotificationManager.IMPORTANCE_HIGH
        ).apply {
            description = appContext.getString(Strings.helpdeskChannelDescription)
            enableVibration(true)
            enableLights(true)
            lockscreenVisibility = Notification.VISIBILITY_PRIVATE
            setSound(
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION),
                Notification.AUDIO_ATTRIBUTES_DEFAULT
            )
        }.let(notificationManager::createNotificationChannel)

        // Low importance means these notifications make no sound. Their full content is shown on
        // the lock screen.
        NotificationChannel(
            NotificationChannelType.OTHER.channelId,
            appContext.getString(Strings.otherChannelName),
            NotificationManager.IMPORTANCE_LOW,
        ).apply {
            description = appContext.getString(Strings.otherChannelDescription)
            lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        }.let(notificationManager::createNotificationChannel)
    }


    /**
     * The brand is compared without case, so "Samsung" also matches. For example, a samsung device
     * on SDK 33 still gets the channel page.
     */
    fun openNotificationSettings(context: Context, channel: NotificationChannelType) {
        when {
            // Samsung on Android 14+ opens the Do Not Disturb priority settings instead
            Build.BRAND.equals("samsung", ignoreCase = true) -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    openDndSettings(context)
                } else {
                    openChannelSettings(context, channel)
                }
            }

            else -> openChannelSettings(context, channel)
        }
    }

    /**
     * The package and channel id extras tell the system which channel's page to show.
     */
    fun openChannelSettings(
        context: Context,
        channel: NotificationChannelType,
    ) {
        context.startActivity(
            Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS).apply {
                putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                putExtra(Settings.EXTRA_CHANNEL_ID, channel.channelId)
            }
        )
    }

    fun getChannel(channel: NotificationChannelType): NotificationChannel =
        notificationManager.getNotificationChannel(channel.channelId)

    /**
     * Builds the intent from a raw action string rather than a Settings constant, and passes no
     * extras.
     */
    private fun openDndSettings(context: Context) {
        context.startActivity(
            Intent("android.settings.ZEN_MODE_PRIORITY_SETTINGS")
        )
    }

    /**
     * Opens the app-level page that lists all of its channels, with no channel id given.
     */
    fun openAppNotificationSettings(context: Context) {
        context.startActivity(
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
                putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
            }
        )
    }
}
