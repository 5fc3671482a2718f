package app.pigeon

/**
 * Reply to a language detection request: whether it was accepted, or the error.
 */
data class FreddyDetectLanguageResult(
    val success: Boolean? = null,
    val error: CommonError? = null,
) {
    companion object {
        fun fromList(pigeonVar_list: List<Any?>): FreddyDetectLanguageResult {
            val success = pigeonVar_list[0] as Boolean?
            val error = pigeonVar_list[1] as CommonError?
            return FreddyDetectLanguageResult(success, error)
        }
    }

    fun toList(): List<Any?> {
        return listOf(
            success,
            error,
        )
    }
}
