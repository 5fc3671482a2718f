/*
 * An agent suggestion exchanged with Flutter as a positional list: id, user id and display value.
 */
package app.pigeon

data class AutoCompleteAgents(
    val id: String,
    val userId: Long,
    val value: String,
) {
    companion object {
        /**
         * Reads the positions toList writes; a short list or a value of the wrong type throws.
         */
        @Suppress("UNCHECKED_CAST")
        fun fromList(pigeonVar_list: List<Any?>): AutoCompleteAgents {
            val id = pigeonVar_list[0] as String
            val userId = pigeonVar_list[1] as Long
            val value = pigeonVar_list[2] as String
            return AutoCompleteAgents(id, userId, value)
        }
    }

    fun toList(): List<Any?> {
        return listOf(
            id,
            userId,
            value,
        )
    }
}
