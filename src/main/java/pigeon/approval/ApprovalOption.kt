package pigeon.approval

/**
 * Option model used when Flutter asks native to render chain type options.
 */
data class TelveVoOption(
    val id: String,
    val displayName: String
) {
    /**
     * The order is id, then displayName. Dart encodes this type in the same order.
     */
    fun toList(): List<Any?> = listOf(id, displayName)

    companion object {
        // Throws if the list has fewer than two elements or either element is not a String.
        fun fromList(list: List<Any?>): TelveVoOption {
            return TelveVoOption(
                id = list[0] as String,
                displayName = list[1] as String,
            )
        }
    }
}
