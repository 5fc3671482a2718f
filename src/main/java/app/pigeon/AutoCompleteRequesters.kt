/*
 * A requester suggestion exchanged with Flutter as a positional list of five values, in which only
 * the avatar URL may be null.
 */
package app.pigeon

data class AutoCompleteRequesters(
    val avatarUrl: String?,
    val details: String,
    val email: String,
    val id: Long,
    val value: String,
) {
    companion object {
        @Suppress("UNCHECKED_CAST")
        fun fromList(pigeonVar_list: List<Any?>): AutoCompleteRequesters {
            // Index 0 may be null. Every other index must hold a non-null value of its type, or
            // the cast throws.
            val avatarUrl = pigeonVar_list[0] as String?
            val details = pigeonVar_list[1] as String
            val email = pigeonVar_list[2] as String
            val id = pigeonVar_list[3] as Long
            val value = pigeonVar_list[4] as String
            return AutoCompleteRequesters(avatarUrl, details, email, id, value)
        }
    }

    /**
     * Same order fromList reads back: avatar, details, email, id, value.
     */
    fun toList(): List<Any?> {
        return listOf(
            avatarUrl,
            details,
            email,
            id,
            value,
        )
    }
}
