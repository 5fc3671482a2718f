/*
 * Pairs an id with a Long part, and turns it into and back from a two-entry list with the id
 * first.
 */
package app.pigeon

data class MessageRef(
    val id: String,
    val part: Long,
) {
    companion object {
        @Suppress("UNCHECKED_CAST")
        fun fromList(pigeonVar_list: List<Any?>): MessageRef {
            val id = pigeonVar_list[0] as String
            // The entry must be a boxed Long, so an Int at index 1 fails this cast.
            val part = pigeonVar_list[1] as Long
            return MessageRef(id, part)
        }
    }

    fun toList(): List<Any?> {
        return listOf(
            id,
            part,
        )
    }

    override fun toString(): String {
        return "PGRef(id=$id, part=$part)"
    }
}
