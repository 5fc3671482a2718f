/*
 * Holds one note exchanged over the channel, and converts it to and from a flat positional list
 * for the codec; asList and fromList must use the same eleven-slot order.
 */
package app.pigeon2

data class Note2(
    val id: Long,
    val createdAt: String? = null,
    val updatedAt: String? = null,
    val body: String,
    val bodyText: String,
    /** The id of the note's user. */
    val userId: Long? = null,
    /** List of email addresses for notified users. */
    val notifyEmails: List<String>,
    /** check is private notes or not */
    val isPrivate: Boolean,
    /** Attachment list of notes. */
    val attachments: List<NoteAttachment>,
    /** CloudAttachment list of notes. */
    val cloudFiles: List<NoteCloudAttachment>,
    /** User of the note. */
    val user: NoteUser? = null,
) {
    /**
     * Nested lists and objects are placed in the list as they are, so encoding them is left to the
     * codec.
     */
    fun asList(): List<Any?> {
        return listOf(
            id,
            createdAt,
            updatedAt,
            body,
            bodyText,
            userId,
            notifyEmails,
            isPrivate,
            attachments,
            cloudFiles,
            user,
        )
    }

    companion object NoteDecoder {
        /**
         * Each slot is read by fixed index with a cast, so a list that is too short throws
         * IndexOutOfBoundsException and a wrong type throws ClassCastException; slots 1, 2, 5 and
         * 10 may hold null.
         */
        fun fromList(pigeonVar_list: List<Any?>): Note2 {
            val id = pigeonVar_list[0] as Long
            val createdAt = pigeonVar_list[1] as String?
            val updatedAt = pigeonVar_list[2] as String?
            val body = pigeonVar_list[3] as String
            val bodyText = pigeonVar_list[4] as String
            val userId = pigeonVar_list[5] as Long?
            val notifyEmails = pigeonVar_list[6] as List<String>
            val isPrivate = pigeonVar_list[7] as Boolean
            val attachments = pigeonVar_list[8] as List<NoteAttachment>
            val cloudFiles = pigeonVar_list[9] as List<NoteCloudAttachment>
            val user = pigeonVar_list[10] as NoteUser?
            return Note2(id, createdAt, updatedAt, body, bodyText, userId, notifyEmails, isPrivate, attachments, cloudFiles, user)
        }
    }
}
