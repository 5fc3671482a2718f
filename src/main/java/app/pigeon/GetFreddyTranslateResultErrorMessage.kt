/*
 * Describes one failed item by its reference id, a code and a message text, converted to and from
 * a three-element list.
 */
package app.pigeon

data class GetFreddyTranslateResultErrorMessage(
    val refId: String,
    val code: String,
    val errorMessage: String
) {
    companion object {
        fun fromList(list: List<Any?>): GetFreddyTranslateResultErrorMessage {
            // All three indexes must hold non-null strings in refId, code, errorMessage order, or
            // the cast throws.
            val refId = list[0] as String
            val code = list[1] as String
            val errorMessage = list[2] as String
            return GetFreddyTranslateResultErrorMessage(refId, code, errorMessage)
        }
    }
    fun toList(): List<Any?> {
        return listOf<Any?>(
            refId,
            code,
            errorMessage,
        )
    }

    override fun toString(): String {
        return "PGGetFreddyTranslateResultErrorMessage(refId=$refId, code=$code, errorMessage=$errorMessage)"
    }
}
