/*
 * Wraps a suspending DAO in plain blocking calls, so callers outside a coroutine can read and
 * upsert notification burst entities by account id. Both methods hold the calling thread until the
 * DAO returns, which stalls the UI if they are called on the main thread.
 */
package com.talnero.helpdesk.data.notifications

import app.database.migration.FormTemplateDao
import com.talnero.helpdesk.data.base.BaseAuthenticatedStore
import talnero.libraries.user.data.repository.UserRepository
import talnero.libraries.user.domain.helper.util.UserNotAvailableErrorHandler
import kotlinx.coroutines.runBlocking
import notification.storage.NotificationBurstEntity

class NotificationStore(
    userRepository: UserRepository,
    userNotAvailableErrorHandler: UserNotAvailableErrorHandler,
    private val notificationBurstDao: FormTemplateDao
): BaseAuthenticatedStore(userRepository, userNotAvailableErrorHandler) {

    // Blocks the calling thread until the DAO lookup completes.
    fun getNotificationBurstEntityForAccountId(accountId: String): NotificationBurstEntity? {
        // runBlocking returns the value of its lambda, so a null from the DAO reaches the caller
        // directly.
        return runBlocking {
            notificationBurstDao.getByAccountId(accountId)
        }
    }

    fun upsertNotificationBurstEntity(notificationBurstEntity: NotificationBurstEntity) {
        // The write blocks the caller in the same way the read does.
        runBlocking {
            notificationBurstDao.upsert(notificationBurstEntity)
        }
    }

}
