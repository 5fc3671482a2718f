/*
 * Exposes string resource ids as static fields through @JvmField, so Java can read Strings.retry
 * directly.
 */
package app.resources

import com.talnero.helpdesk.R

/**
 * The string resources used by ErrorItem and NotificationChannels.
 */
object Strings {
    @JvmField val retry = R.string.retry
    /**
     * Name and description ids come in pairs, one pair per notification channel: critical,
     * helpdesk and other.
     */
    @JvmField val criticalChannelName = R.string.critical_channel_name
    @JvmField val criticalChannelDescription = R.string.critical_channel_description
    @JvmField val helpdeskChannelName = R.string.helpdesk_channel_name
    @JvmField val helpdeskChannelDescription = R.string.helpdesk_channel_description
    @JvmField val otherChannelName = R.string.other_channel_name
    @JvmField val otherChannelDescription = R.string.other_channel_description
}
