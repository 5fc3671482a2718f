package app.channel

/**
 * The impact of an asset as the Flutter asset channel sends it (tag 137 of PigeonMessageCodec);
 * value is the impact's name, which the associated-asset list shows capitalised.
 */
data class PGImpact(
    val value: String
) {
    companion object {
        fun fromList(pigeonVar_list: List<Any?>): PGImpact {
            val value = pigeonVar_list[0] as String
            return PGImpact(value)
        }
    }

    fun toList(): List<Any?> {
        return listOf<Any?>(
            value,
        )
    }
}
