package app.pigeon

/**
 * One part of a text split for Freddy translation: the text's ref id, its pieces and the part
 * number.
 */
data class SplitTranslateMessage(
    val refId: String,
    val splitTexts: List<String>,
    val part: Long,
) {
    companion object {
        @Suppress("UNCHECKED_CAST")
        fun fromList(pigeonVar_list: List<Any?>): SplitTranslateMessage {
            val refId = pigeonVar_list[0] as String
            val splitTexts = pigeonVar_list[1] as List<String>
            val part = pigeonVar_list[2] as Long
            return SplitTranslateMessage(refId, splitTexts, part)
        }
    }

    fun toList(): List<Any?> {
        return listOf(
            refId,
            splitTexts,
            part,
        )
    }
}
