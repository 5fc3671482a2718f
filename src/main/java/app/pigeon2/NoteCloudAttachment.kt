/*
 * Describes a note attachment stored with a provider, and converts it to and from a four-slot list
 * in the order id, name, provider, attachmentUrl.
 */
package app.pigeon2

data class NoteCloudAttachment(
    val id: Long,
    val name: String,
    val provider: String,
    val attachmentUrl: String,
) {
    fun asList(): List<Any?> {
        return listOf(
            id,
            name,
            provider,
            attachmentUrl,
        )
    }

    companion object CloudAttachmentDecoder {
        /**
         * Every slot is required, so a null or a wrong type throws ClassCastException.
         */
        fun fromList(pigeonVar_list: List<Any?>): NoteCloudAttachment {
            val id = pigeonVar_list[0] as Long
            val name = pigeonVar_list[1] as String
            val provider = pigeonVar_list[2] as String
            val attachmentUrl = pigeonVar_list[3] as String
            return NoteCloudAttachment(id, name, provider, attachmentUrl)
        }
    }
}
