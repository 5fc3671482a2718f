/*
 * Wraps an optional PGAssetError as a one-entry list for the message channel. A result with no
 * error travels as a list holding a single null.
 */
package app.channel

class PGAssetCommonResult (
    val error: PGAssetError?
)
{
    companion object {
        fun fromList(pigeonVar_list: List<Any?>): PGAssetCommonResult {
            val error = pigeonVar_list[0] as PGAssetError?
            return PGAssetCommonResult(error)
        }
    }
    fun toList(): List<Any?> {
        return listOf<Any?>(
            error,
        )
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other is PGAssetCommonResult) {
            if (error != other.error) {
                return false
            }
            return true
        }
        return false
    }

    override fun hashCode(): Int {
        // A null error hashes to 0, so every error-free result has hash 0 and equals every other
        // error-free result.
        var result = error?.hashCode() ?: 0
        return result
    }

    override fun toString(): String {
        return "PGAssetCommonResult(error=$error)"
    }
}
