/*
 * Stores the dashboard summary as Gson JSON and its last-sync time as formatted text on a per-user
 * database entity, then turns them back into objects on read. Both getters return null when the
 * row is missing or the field is empty. Both savers change only an existing row and do nothing if
 * the lookup finds none, so the row must already exist before a save has any effect.
 */
package com.talnero.helpdesk.data.dashboard

import com.talnero.helpdesk.app.database.TalneRoDatabase
import app.database.dao.ListSettingsRepository
import app.remoteconfig.DateParser
import app.store.DashboardStoreEntity
import com.talnero.helpdesk.data.base.BaseAuthenticatedStore
import com.talnero.helpdesk.domain.dashboard.model.DashboardSummary
import com.google.gson.Gson
import talnero.libraries.user.data.repository.UserRepository
import talnero.libraries.user.domain.helper.util.UserNotAvailableErrorHandler
import java.util.Date
import app.text.StringUtils

/**
 * Every read and write works on the single row keyed by getUserEntityPK(), which holds both the summary
 * and its last-synced text.
 */
class DashboardStore(
    userRepository: UserRepository,
    userNotAvailableErrorHandler: UserNotAvailableErrorHandler,
    private val gson: Gson,
    private val database: TalneRoDatabase
): BaseAuthenticatedStore(userRepository, userNotAvailableErrorHandler) {

    private val storeDao: ListSettingsRepository = database.domainDao

    fun getDashboardSummary(): DashboardSummary? {
        val storeEntity: DashboardStoreEntity? = storeDao.getNotificationSetting(getUserEntityPK())

        // The emptiness check keeps empty text from reaching Gson or DateParser, so a blank field
        // reads back as null rather than going to the parser.
        if (storeEntity != null && StringUtils.isNotEmpty(storeEntity.dashboardSummary)) {
            return gson.fromJson(storeEntity.dashboardSummary, DashboardSummary::class.java)
        }
        return null
    }

    fun getDashboardSummaryLastSynced(): Date? {
        val storeEntity: DashboardStoreEntity? = storeDao.getNotificationSetting(getUserEntityPK())

        if (storeEntity != null && StringUtils.isNotEmpty(storeEntity.dashboardSummaryLastSynced)) {
            return DateParser.parse(storeEntity.dashboardSummaryLastSynced)
        }
        return null
    }

    fun saveDashboardSummary(dashboardSummary: DashboardSummary) {
        val storeEntity: DashboardStoreEntity? = storeDao.getNotificationSetting(getUserEntityPK())

        if (storeEntity != null) {
            // Only the summary field is replaced. The other fields go back to storage exactly as
            // they were read, so a write between this read and the update would be overwritten.
            storeEntity.dashboardSummary = gson.toJson(dashboardSummary)
            storeDao.updateNotificationSetting(storeEntity)
        }
    }

    fun saveDashboardSummaryLastSynced(data: Date) {
        val storeEntity: DashboardStoreEntity? = storeDao.getNotificationSetting(getUserEntityPK())

        if (storeEntity != null) {
            // The pattern ends in ZZZZZ, so the stored text carries the zone offset along with the
            // local time.
            storeEntity.dashboardSummaryLastSynced = DateParser
                .format(data, "yyyy-MM-dd'T'HH:mm:ssZZZZZ")
            storeDao.updateNotificationSetting(storeEntity)
        }
    }


}
