package app.channel

/**
 * The search that the Flutter asset channel runs for assets to associate (tag 138 of
 * PigeonMessageCodec): the search term and the page asked for.
 */
data class AssetPayload(
    val searchTerm: String,
    val page: Long
) {
    companion object {
        fun fromList(pigeonVar_list: List<Any?>): AssetPayload {
            val searchTerm = pigeonVar_list[0] as String
            val page = pigeonVar_list[1] as Long
            return AssetPayload(searchTerm, page)
        }
    }

    fun toList(): List<Any?> {
        return listOf<Any?>(
            searchTerm,
            page,
        )
    }
}

/** The name AssetApi2 gives the same search parameters. */
typealias SearchParams = AssetPayload
