/*
 * Holds two required untyped lists, successes and then errors, and turns them into and back from a
 * two-entry list in that order.
 */
package app.pigeon

data class TranslateResult(
    val successMessages: List<Any?>,
    val errorMessages: List<Any?>,
) {
    companion object {
        @Suppress("UNCHECKED_CAST")
        fun fromList(pigeonVar_list: List<Any?>): TranslateResult {
            // Both casts check only that each entry is a list, not what its elements are, and a
            // null entry throws.
            val successMessages = pigeonVar_list[0] as List<Any?>
            val errorMessages = pigeonVar_list[1] as List<Any?>
            return TranslateResult(successMessages, errorMessages)
        }
    }

    fun toList(): List<Any?> {
        return listOf(
            successMessages,
            errorMessages,
        )
    }

    override fun toString(): String {
        return "PGGetFreddyTranslateSuccessResult(successMessages=$successMessages, errorMessages=$errorMessages)"
    }
}
