/*
 * Carries a language-detection batch across the channel as a three-element list.
 */
package app.pigeon

/**
 * A batch of texts sent to Freddy for language detection; results arrive on channelName.
 */
data class DetectLanguageParams(
    val channelName: String,
    val batchId: String,
    val entities: List<FreddyDetectEntity>,
) {
    companion object {
        @Suppress("UNCHECKED_CAST")
        fun fromList(pigeonVar_list: List<Any?>): DetectLanguageParams {
            val channelName = pigeonVar_list[0] as String
            val batchId = pigeonVar_list[1] as String
            // The items are already FreddyDetectEntity objects, decoded by the codec before
            // fromList runs; the cast itself checks only that the value is a List.
            val entities = pigeonVar_list[2] as List<FreddyDetectEntity>
            return DetectLanguageParams(channelName, batchId, entities)
        }
    }

    fun toList(): List<Any?> {
        return listOf(
            channelName,
            batchId,
            entities,
        )
    }
}
