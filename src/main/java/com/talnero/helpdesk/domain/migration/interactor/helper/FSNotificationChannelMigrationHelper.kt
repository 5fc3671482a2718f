/*
 * Deletes four notification channels by fixed ID through Android's NotificationManager. The work
 * is wrapped in a Completable, so nothing is deleted until it is subscribed.
 */
package com.talnero.helpdesk.domain.migration.interactor.helper

import io.reactivex.Completable

import android.app.NotificationManager
import android.content.Context

class FSNotificationChannelMigrationHelper(
    private val appContext: Context
) {

    /**
     * If the NotificationManager service is null, !! throws and fromAction turns that into an
     * error; any throw skips the deletions after it.
     */
    fun deleteOldNotificationChannels(): Completable =
        Completable.fromAction {
            appContext
                .getSystemService(NotificationManager::class.java)!!
                .apply {
                    deleteNotificationChannel(HELPDESK_NOTIFICATION_CHANNEL)
                    deleteNotificationChannel(HELPDESK_NOTIFICATION_CHANNEL_POPUP)
                    deleteNotificationChannel(HELPDESK_NOTIFICATION_CHANNEL_SILENT)
                    deleteNotificationChannel(OTHER_NOTIFICATION_CHANNEL)
                }
        }

    /**
     * These IDs must match the IDs the channels were created with, or the intended channels stay.
     */
    companion object {
        private const val HELPDESK_NOTIFICATION_CHANNEL = "HELPDESK_NOTIFICATION_CHANNEL"
        private const val HELPDESK_NOTIFICATION_CHANNEL_POPUP = "HELPDESK_NOTIFICATION_CHANNEL_POPUP"
        private const val HELPDESK_NOTIFICATION_CHANNEL_SILENT = "HELPDESK_NOTIFICATION_CHANNEL_SILENT"
        private const val OTHER_NOTIFICATION_CHANNEL = "OTHER_NOTIFICATION_CHANNEL"
    }
}
