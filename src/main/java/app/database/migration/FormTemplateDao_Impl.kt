/*
 * Implements the burst-record DAO by hand with raw SQL on the given RoomDatabase. Each call
 * switches to Dispatchers.IO, so the blocking query and write run off the caller's thread. A read
 * maps three columns by position into a NotificationBurstEntity and decodes the time list from
 * JSON text. A write encodes the list the same way and stores the boolean as 1 or 0.
 */
package app.database.migration

import androidx.room.RoomDatabase
import androidx.sqlite.db.SimpleSQLiteQuery
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import notification.storage.JsonListConverter
import notification.storage.NotificationBurstEntity

/**
 * FormTemplateDao over the NotificationBurstEntity table that TalneRoDatabase_Impl creates; the list
 * of earlier times is stored as JSON text.
 */
class FormTemplateDao_Impl(private val db: RoomDatabase) : FormTemplateDao {
    private val converter = JsonListConverter(Json)

    override suspend fun getByAccountId(accountId: String): NotificationBurstEntity? = withContext(Dispatchers.IO) {
        db.query(
            SimpleSQLiteQuery(
                "SELECT `account_id`, `prev_notification_time_millis`, `is_special_notification_shown` FROM `NotificationBurstEntity` WHERE `account_id` = ?",
                arrayOf<Any?>(accountId)
            )
        ).use { cursor ->
            if (cursor.moveToFirst()) {
                // Columns are read by index in SELECT order: 0 is the account, 1 the JSON list and
                // 2 the flag, where any nonzero value counts as true. Only the first matching row
                // is used.
                NotificationBurstEntity(cursor.getString(0), converter.decode(cursor.getString(1)), cursor.getInt(2) != 0)
            } else null
        }
    }

    override suspend fun upsert(notificationBurstEntity: NotificationBurstEntity) = withContext(Dispatchers.IO) {
        db.openHelper.writableDatabase.execSQL(
            "INSERT OR REPLACE INTO `NotificationBurstEntity` (`account_id`, `prev_notification_time_millis`, `is_special_notification_shown`) VALUES (?, ?, ?)",
            arrayOf<Any?>(
                notificationBurstEntity.accountId,
                converter.encode(notificationBurstEntity.prevNotificationTimeMillis),
                if (notificationBurstEntity.isSpecialNotificationShown) 1 else 0
            )
        )
    }

    companion object {
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
