/*
 * Describes a failure as an optional ErrorType plus an optional message and round-trips through a
 * two-entry list for the message channel. Both fields may be null, and equality and hashing treat
 * null as an ordinary value.
 */
package app.channel

class PGAssetError (
    val errorType: ErrorType?,
    val message: String?
)
{
    companion object {
        /**
         * By the time this runs, the codec has already turned slot 0 from its tagged raw form into
         * an ErrorType, so the cast expects the enum value itself, not a number.
         */
        fun fromList(pigeonVar_list: List<Any?>): PGAssetError {
            val errorType = pigeonVar_list[0] as ErrorType?
            val message = pigeonVar_list[1] as String?
            return PGAssetError(errorType, message)
        }
    }
    fun toList(): List<Any?> {
        return listOf<Any?>(
            errorType,
            message,
        )
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other is PGAssetError) {
            if (errorType != other.errorType) {
                return false
            }
            if (message != other.message) {
                return false
            }
            return true
        }
        return false
    }

    override fun hashCode(): Int {
        // With both fields null the result is 31 * 0 + 0 = 0, the same hash as any other all-null
        // error.
        var result = errorType?.hashCode() ?: 0
        result = 31 * result + (message?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PGAssetError(errorType=$errorType, message=$message)"
    }
}
