package app.pigeon2

/**
 * The user a note was written by.
 */
data class NoteUser(
    val id: Long,
    val name: String? = null,
    val avatarUrl: String? = null,
) {
    /**
     * The order id, name, avatarUrl must match indices 0 to 2 in fromList.
     */
    fun toList(): List<Any?> {
        return listOf(
            id,
            name,
            avatarUrl,
        )
    }

    companion object {
        fun fromList(pigeonVar_list: List<Any?>): NoteUser {
            val id = pigeonVar_list[0] as Long
            val name = pigeonVar_list[1] as String?
            val avatarUrl = pigeonVar_list[2] as String?
            return NoteUser(id, name, avatarUrl)
        }
    }
}
