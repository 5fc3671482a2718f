/*
 * Pairs a reference id with translated text, converted to and from a two-element list in that
 * order.
 */
package app.pigeon

data class GetFreddyTranslateResultSuccessMessage(
    val refId: String,
    val translatedText: String
) {
    companion object {
        fun fromList(list: List<Any?>): GetFreddyTranslateResultSuccessMessage {
            // Indexes 0 and 1 must hold non-null strings, or the casts throw.
            val refId = list[0] as String
            val translatedText = list[1] as String
            return GetFreddyTranslateResultSuccessMessage(refId, translatedText)
        }
    }
    fun toList(): List<Any?> {
        return listOf<Any?>(
            refId,
            translatedText,
        )
    }

    override fun toString(): String {
        return "PGGetFreddyTranslateResultSuccessMessage(refId=$refId, translatedText=$translatedText)"
    }
}
