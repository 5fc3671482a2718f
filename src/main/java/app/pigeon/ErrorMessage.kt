/*
 * Holds an error with an optional code and an optional MessageRef, and turns it into and back from
 * a positional list. fromList and toList must keep the same order.
 */
package app.pigeon

data class ErrorMessage(
    val code: String?,
    val message: String,
    val ref: MessageRef? = null,
) {
    companion object {
        @Suppress("UNCHECKED_CAST")
        fun fromList(pigeonVar_list: List<Any?>): ErrorMessage {
            val code = pigeonVar_list[0] as String?
            val message = pigeonVar_list[1] as String
            val ref = pigeonVar_list[2] as MessageRef?
            return ErrorMessage(code, message, ref)
        }
    }

    fun toList(): List<Any?> {
        return listOf(
            code,
            message,
            ref,
        )
    }

    override fun toString(): String {
        return "PGResultErrorMessage(code=$code, message=$message, ref=$ref)"
    }
}
