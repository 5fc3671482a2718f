/*
 * Carries an optional error type and an optional message, and converts them to and from a two-slot
 * list.
 */
package app.pigeon2

data class NoteError(
    /** Enum to identify error types */
    val errorType: NoteErrorType? = null,
    /** A detailed message */
    val message: String? = null,
) {
    fun asList(): List<Any?> {
        return listOf(
            errorType,
            message,
        )
    }

    companion object ErrorDecoder {
        /**
         * Both slots may hold null, so [null, null] decodes to a NoteError with both fields unset.
         */
        fun fromList(pigeonVar_list: List<Any?>): NoteError {
            val errorType = pigeonVar_list[0] as NoteErrorType?
            val message = pigeonVar_list[1] as String?
            return NoteError(errorType, message)
        }
    }
}
