/*
 * Describes one note attachment and converts it to and from a four-slot list in the order id,
 * name, size, contentType.
 */
package app.pigeon2

data class NoteAttachment(
    val id: Long,
    val name: String,
    val size: Long,
    val contentType: String,
) {
    fun asList(): List<Any?> {
        return listOf(
            id,
            name,
            size,
            contentType,
        )
    }

    companion object AttachmentDecoder {
        /**
         * A missing slot or a wrong type throws, because no field may be null.
         */
        fun fromList(pigeonVar_list: List<Any?>): NoteAttachment {
            val id = pigeonVar_list[0] as Long
            val name = pigeonVar_list[1] as String
            val size = pigeonVar_list[2] as Long
            val contentType = pigeonVar_list[3] as String
            return NoteAttachment(id, name, size, contentType)
        }
    }
}
