/*
 * Wraps a nullable success value and a nullable error as a two-element list, success first and
 * error second.
 */
package app.pigeon

data class GetFreddyTranslateResult(
    val successResult: TranslateResult?,
    val error: CommonError?
) {
    companion object {
        fun fromList(list: List<Any?>): GetFreddyTranslateResult {
            // Both casts are nullable, so either index may hold null, but a non-null value of
            // another type throws.
            val successResult = list[0] as TranslateResult?
            val error = list[1] as CommonError?
            return GetFreddyTranslateResult(successResult, error)
        }
    }
    fun toList(): List<Any?> {
        return listOf<Any?>(
            successResult,
            error,
        )
    }

    override fun toString(): String {
        return "PGGetFreddyTranslateResult(successResult=$successResult, error=$error)"
    }
}
