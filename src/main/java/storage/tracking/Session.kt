package storage.tracking

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import java.util.Date

/**
 * A class representing the `sessions` table in the Android database.
 * */
data class Session(
    val environmentId: String, // The id of the environment
    val userId: String, // The id of the user
    val sessionId: String, // The id of the current session
    val lastEventDate: Date
) : StorableRecord {

    companion object SessionTable {

        /**
         * The composite key allows one row per environment, user and session. When foreign keys
         * are enforced, deleting the user row removes its sessions, and from them their pending
         * messages.
         */
        fun createTable(db: SQLiteDatabase) {
            db.execSQL(
                """CREATE TABLE IF NOT EXISTS "sessions" (
    "environment_id" TEXT NOT NULL,
    "user_id" TEXT NOT NULL,
    "session_id" TEXT NOT NULL,
    "last_event_date" INTEGER NOT NULL,
    PRIMARY KEY ("environment_id", "user_id", "session_id"),
    FOREIGN KEY("environment_id", "user_id")
        REFERENCES "users"("environment_id", "user_id")
            ON DELETE CASCADE
            ON UPDATE NO ACTION
);"""
            )
        }

        /**
         * Deletes the [Session] record matching the given ids from the DB.
         * @param   db  The database to delete from
         * @param   environmentId   The environmentId to match
         * @param   userId  The userId to match
         * @param   sessionId   The sessionId to match
         * @return  The number of deleted rows
         */
        fun deleteSession(
            db: SQLiteDatabase, environmentId: String,
            userId: String, sessionId: String
        ): Int {

            val whereClause = "environment_id=? AND user_id=? AND session_id=?"
            val whereArgs = arrayOf(environmentId, userId, sessionId)

            // When foreign keys are enforced, this also removes the session's pending messages
            // through their cascading key. It returns 0 if nothing matched.
            return db.delete(
                "sessions",
                whereClause,
                whereArgs
            )
        }

        /**
         * Updates the lastEventDate on a Session with a new Date object
         * @param   db  The database to update the record from
         * @param   environmentId   The id of the environment
         * @param   userId  The id of the user
         * @param   sessionId   The id of the session
         * @param   date The new date to set
         */
        fun updateLastEventDate(
            db: SQLiteDatabase,
            environmentId: String,
            userId: String,
            sessionId: String,
            date: Date
        ) {

            val updateWhere = "environment_id=? AND user_id=? AND session_id=?"
            val updateWhereArgs = arrayOf(environmentId, userId, sessionId)

            val updateValues = ContentValues().apply {
                // The date is stored as milliseconds since the epoch in an INTEGER column.
                put("last_event_date", date.time)
            }

            // The updated row count is discarded, so a missing session goes unnoticed.
            db.update(
                "sessions",
                updateValues,
                updateWhere,
                updateWhereArgs
            )
        }
    }

    /**
     * This returns false if the same three ids already exist, or, with foreign keys enforced, if
     * no matching users row exists.
     */
    override fun insert(db: SQLiteDatabase): Boolean {
        // Convert the object to database columns
        val contentValues = ContentValues().apply {
            put("environment_id", environmentId)
            put("user_id", userId)
            put("session_id", sessionId)
            put("last_event_date", lastEventDate.time)
        }

        // Insert the object into the sessions table
        return db.insert("sessions", null, contentValues) != -1L

    }
}
