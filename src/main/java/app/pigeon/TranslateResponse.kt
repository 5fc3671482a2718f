/*
 * Holds an optional success flag and an optional CommonError, and turns them into and back from a
 * two-entry list with the flag first. Both default to null.
 */
package app.pigeon

data class TranslateResponse(
    val success: Boolean? = null,
    val error: CommonError? = null,
) {
    companion object {
        @Suppress("UNCHECKED_CAST")
        fun fromList(pigeonVar_list: List<Any?>): TranslateResponse {
            // A null entry gives a null flag, not false.
            val success = pigeonVar_list[0] as Boolean?
            val error = pigeonVar_list[1] as CommonError?
            return TranslateResponse(success, error)
        }
    }

    fun toList(): List<Any?> {
        return listOf(
            success,
            error,
        )
    }

    override fun toString(): String {
        return "PGPostFreddyTranslateResult(success=$success, error=$error)"
    }
}
