package app.pigeon

import app.channel.ErrorType

/**
 * An error reported by a common Flutter API: its type and a detailed message.
 */
data class CommonError(
    val errorType: ErrorType? = null,
    val message: String? = null,
) {
    companion object {
        fun fromList(pigeonVar_list: List<Any?>): CommonError {
            val errorType = pigeonVar_list[0] as ErrorType?
            val message = pigeonVar_list[1] as String?
            return CommonError(errorType, message)
        }
    }

    fun toList(): List<Any?> {
        return listOf(
            errorType,
            message,
        )
    }
}
