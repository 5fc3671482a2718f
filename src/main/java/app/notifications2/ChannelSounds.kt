/*
 * Returns the channel sound's ringtone title, or null when there is no sound or ringtone.
 */
package app.notifications2

import android.app.NotificationChannel
import android.content.Context
import android.media.RingtoneManager

fun NotificationChannel.getSoundTitle(context: Context): String? {
    return sound?.let {
        RingtoneManager.getRingtone(context, it)?.getTitle(context)
    }
}
