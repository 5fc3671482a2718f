/*
 * Carries one text with a reference id and a rich-text flag, packed into and read back from a
 * three-element list in a fixed order.
 */
package app.pigeon

data class FreddyTranslateMessage(
    val message: String,
    val refId: String,
    val isRichText: Boolean
) {
    companion object {
        /**
         * Reads indexes 0 to 2 in the order toList writes them; a short list or a wrong or null
         * value throws.
         */
        fun fromList(list: List<Any?>): FreddyTranslateMessage {
            val message = list[0] as String
            val refId = list[1] as String
            val isRichText = list[2] as Boolean
            return FreddyTranslateMessage(message, refId, isRichText)
        }
    }
    fun toList(): List<Any?> {
        return listOf<Any?>(
            message,
            refId,
            isRichText,
        )
    }

    override fun toString(): String {
        return "PGFreddyTranslateMessage(message=$message, refId=$refId, isRichText=$isRichText)"
    }
}
