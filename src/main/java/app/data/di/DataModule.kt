package app.data.di

import app.analytics2.AnalyticsTracker
import app.analytics.heap.HeapAnalyticsTracker

import com.talnero.helpdesk.app.database.TalneRoDatabase
import com.talnero.helpdesk.v2.domain.user.extension.getCurrentAccountDetailSync

import talnero.features.change.data.datasource.local.db.dao.ChangeDao
import talnero.features.supportportal.data.datasource.local.db.dao.TicketSupportPortalDao
import talnero.libraries.user.domain.interactor.UserInteractor2

/**
 * Provides the analytics tracker and the database access objects.
 */
object DataModule {
    // =========================================================================
    // Analytics
    // =========================================================================

    /**
     * Provides analytics tracker based on user account settings.
     *
     * The analytics enabled state is determined by the current account's preference.
     *
     * @param userInteractor2 User interactor for fetching account details
     * @return Configured analytics tracker (analytics enabled or disabled)
     */
    fun analyticsTracker(userInteractor2: UserInteractor2): AnalyticsTracker {
        // Without a current account detail the flag falls back to false, so analytics stays off
        // rather than on.
        val isAnalyticsEnabled =
            userInteractor2.getCurrentAccountDetailSync()?.analyticsEnabled ?: false
        // The flag is passed as a Boolean value, so a later change to the account setting does not
        // reach this tracker through it.
        return HeapAnalyticsTracker(isAnalyticsEnabled)
    }

    // =========================================================================
    // Database DAOs
    // =========================================================================

    /**
     * Provide ChangeDao from TalneRoDatabase.
     *
     * @param fsDatabase TalneRoDatabase instance
     * @return ChangeDao for change entity operations
     */
    fun changeDao(fsDatabase: TalneRoDatabase): ChangeDao = fsDatabase.changeDao

    /**
     * Provide TicketSupportPortalDao from TalneRoDatabase.
     *
     * @param fsDatabase TalneRoDatabase instance
     * @return TicketSupportPortalDao for support portal ticket operations
     */
    fun ticketSupportPortalDao(fsDatabase: TalneRoDatabase): TicketSupportPortalDao =
        fsDatabase.ticketSupportPortalDao
}
