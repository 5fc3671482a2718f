/*
 * Wraps a bootstrap reply as a two-slot list holding a response and an error, both nullable, and
 * the shown code does not require that exactly one is set. fromList and toList use the same order,
 * and hashCode counts a missing value as 0, so a result with both values null hashes to 0.
 */
package rensavel.user.flutter

data class PGBootstrapAccountResult(
    val response: PGBootstrapAccount?,
    val error: PGUserError?,
 ) {
    companion object {
        fun fromList(pigeonVar_list: List<Any?>): PGBootstrapAccountResult {
            val response = pigeonVar_list[0] as PGBootstrapAccount?
            val error = pigeonVar_list[1] as PGUserError?
            return PGBootstrapAccountResult(response, error)
        }
    }
    fun toList(): List<Any?> { return listOf<Any?>(
        response,
        error,
    ) }
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PGBootstrapAccountResult) {
            return false
        }
        if (response != other.response) {
            return false
        }
        if (error != other.error) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var pigeonVar_result = response?.hashCode() ?: 0
        pigeonVar_result = 31 * pigeonVar_result + (error?.hashCode() ?: 0)
        return pigeonVar_result
    }


}
