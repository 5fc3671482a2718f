/*
 * Carries one detection item across the channel as a four-element list.
 */
package app.pigeon

/**
 * One text sent to Freddy for language detection, with the request's ids.
 */
data class FreddyDetectEntity(
    val requestId: String,
    val entityType: ContentKind,
    val text: String,
    val requestUUID: String,
) {
    companion object {
        fun fromList(pigeonVar_list: List<Any?>): FreddyDetectEntity {
            val requestId = pigeonVar_list[0] as String
            // entityType arrives as a ContentKind already, rebuilt by the codec from its own type
            // byte.
            val entityType = pigeonVar_list[1] as ContentKind
            val text = pigeonVar_list[2] as String
            val requestUUID = pigeonVar_list[3] as String
            return FreddyDetectEntity(requestId, entityType, text, requestUUID)
        }
    }

    fun toList(): List<Any?> {
        // Indices here must match fromList: requestId, entityType, text, requestUUID.
        return listOf(
            requestId,
            entityType,
            text,
            requestUUID,
        )
    }
}
