package storage.tracking

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import io.heap.core.common.proto.TrackProtos

/**
 * A class representing the `pending_messages` table.  It stores track data from the API.
*/
data class PendingMessage(
    val environmentId: String, // The id of the environment
    val userId: String, // The id of the user to upload as
    val sessionId: String, // The id of the current session
    val payload: TrackProtos.Message, // The tracked proto message
    val sequenceNumber: Long = -1 // The sequence number of the message upon retrieving from the DB
) : StorableRecord {

    companion object PendingMessageTable {

        /**
         * Each row points at a sessions row by all three ids. When foreign keys are enforced,
         * deleting that session deletes its messages. AUTOINCREMENT never reuses a sequence
         * number, so ascending order is insertion order.
         */
        fun createTable(db: SQLiteDatabase) {
            db.execSQL(
                """CREATE TABLE IF NOT EXISTS "pending_messages" (
    "sequence_number" INTEGER PRIMARY KEY AUTOINCREMENT,
    "environment_id" TEXT NOT NULL,
    "user_id" TEXT NOT NULL,
    "session_id" TEXT NOT NULL,
    "payload" BLOB NOT NULL,
    FOREIGN KEY ("environment_id", "user_id", "session_id")
        REFERENCES "sessions"(
                "environment_id",
                "user_id",
                "session_id"
            )
            ON DELETE CASCADE
            ON UPDATE NO ACTION
);"""
            )
        }

        /**
         * Deletes [PendingMessage]s from the `pending_messages` table, based on each
         * row's `sequence_number`.
         * @param   db          The database to perform the deletion from
         * @param   identifiers The sequence numbers of the messages to delete from the DB
         * @return  The number of deleted rows
         */
        fun deleteByIdentifiers(db: SQLiteDatabase, identifiers: List<Long>): Int {
            // One "?" placeholder per identifier, bound to the identifiers below
            val inWhereClause = """
                sequence_number IN ${identifiers.joinToString(prefix = "(", postfix = ")") { "?" }}
            """

            // For [3, 7] the clause is "sequence_number IN (?, ?)", bound to "3" and "7".
            // trimIndent strips the leading and trailing blank lines and the indentation.
            return db.delete("pending_messages",
                inWhereClause.trimIndent(),
                identifiers.map { it.toString() }.toTypedArray()
            )
        }

        /**
         * Queries the database table for a list of [PendingMessage]s.
         * @param   db  The database to retrieve the messages from
         * @param   environmentId   The active environment id to match
         * @param   userId  The user id to match
         * @param   sessionId   The session id to match as well
         * @param   limit   The maximum amount of messages to return
         */
        fun loadMessages(
            db: SQLiteDatabase,
            environmentId: String,
            userId: String,
            sessionId: String,
            limit: Int
        ): List<PendingMessage> {

            // All three ids must match, so messages queued under another session or user are never
            // returned.
            val searchQuery = "environment_id=? AND user_id=? AND session_id=?"
            val searchQueryArgs = arrayOf(environmentId, userId, sessionId)

            // Rows come oldest first by sequence number, and at most limit of them are returned.
            // The limit is passed to SQLite as text.
            val returnList = mutableListOf<PendingMessage>()

            // The use function closes the cursor after the operations
            // are conducted
            db.query(
                "pending_messages",
                null,
                searchQuery,
                searchQueryArgs,
                null,
                null,
                "sequence_number ASC",
                "$limit"
            ).use {
                // Map each Cursor row to a PendingMessage object
                while (it.moveToNext()) {
                    // fromCursor always builds a PendingMessage, so this cast holds.
                    PendingMessageMapper.fromCursor(it).let { message ->
                        returnList.add(message as PendingMessage)
                    }
                }
                it.close()
            }

            return returnList
        }

    }

    object PendingMessageMapper {
        /**
         * Creates a PendingMessage object from a cursor, based on its column values.
         */
        fun fromCursor(cursor: Cursor): StorableRecord {
            val environmentId = cursor.getString(cursor.getColumnIndexOrThrow("environment_id"))
            val userId = cursor.getString(cursor.getColumnIndexOrThrow("user_id"))
            val sessionId = cursor.getString(cursor.getColumnIndexOrThrow("session_id"))
            // getColumnIndexOrThrow throws if a column is absent. parseFrom throws if the stored
            // bytes are not a valid message.
            val payload = TrackProtos.Message.parseFrom(cursor.getBlob(cursor.getColumnIndexOrThrow("payload")))
            val sequenceNumber = cursor.getLong(cursor.getColumnIndexOrThrow("sequence_number"))

            return PendingMessage(
                environmentId, userId, sessionId, payload, sequenceNumber
            )
        }

    }

    /**
     * sequence_number is never written here. SQLite assigns it, so the -1 default on a new object
     * is ignored.
     */
    override fun insert(db: SQLiteDatabase): Boolean {
        // Map the object to column values
        val contentValues = ContentValues().apply {
            put("environment_id", environmentId)
            put("user_id", userId)
            put("session_id", sessionId)
            put("payload", payload.toByteArray())
        }

        // SQLiteDatabase.insert returns -1 on failure, for example a constraint violation, which
        // becomes false.
        return db.insert("pending_messages", null, contentValues) != -1L
    }
}
