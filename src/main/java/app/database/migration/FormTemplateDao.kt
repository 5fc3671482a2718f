/*
 * A Room DAO with two suspend calls: one reads an account's burst row, or null when there is none,
 * and one writes a row through @Upsert.
 */
package app.database.migration

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import notification.storage.NotificationBurstEntity

/**
 * Reads and writes the per-account notification burst record (NotificationStore).
 */
@Dao
interface FormTemplateDao {
    @Query("SELECT * FROM NotificationBurstEntity WHERE account_id = :accountId")
    suspend fun getByAccountId(accountId: String): NotificationBurstEntity?

    @Upsert
    suspend fun upsert(notificationBurstEntity: NotificationBurstEntity)
}
