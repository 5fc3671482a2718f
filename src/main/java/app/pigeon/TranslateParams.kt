/*
 * Bundles a channel name, ti, an untyped message list and toLang, all of them required. It turns
 * them into and back from a four-entry list in the order they are declared.
 */
package app.pigeon

data class TranslateParams(
    val channelName: String,
    val ti: String,
    val splitFreddyTranslateMessages: List<Any?>,
    val toLang: String,
) {
    companion object {
        @Suppress("UNCHECKED_CAST")
        fun fromList(pigeonVar_list: List<Any?>): TranslateParams {
            // No entry may be null, so a null at any of the four indices throws during these
            // casts.
            val channelName = pigeonVar_list[0] as String
            val ti = pigeonVar_list[1] as String
            // Only the outer list type is checked here, and its elements stay Any?.
            val splitFreddyTranslateMessages = pigeonVar_list[2] as List<Any?>
            val toLang = pigeonVar_list[3] as String
            // The constructor arguments follow indices 0 to 3, and toList writes them back in the
            // same order.
            return TranslateParams(channelName, ti, splitFreddyTranslateMessages, toLang)
        }
    }

    fun toList(): List<Any?> {
        return listOf(
            channelName,
            ti,
            splitFreddyTranslateMessages,
            toLang,
        )
    }

    override fun toString(): String {
        return "PGPostFreddyTranslateParams(channelName=$channelName, ti=$ti, " +
            "splitFreddyTranslateMessages=$splitFreddyTranslateMessages, toLang=$toLang)"
    }
}
