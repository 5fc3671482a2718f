package pigeon.change

data class NorveRioError (
    val errorType: NorveRioErrorType? = null,
    val message: String? = null
)
{
    fun toList(): List<Any?>
    {
        return listOf(
            errorType,
            message
        )
    }

    companion object {
        /**
         * Both fields may be null; index 0 must already be a NorveRioErrorType, since a raw Int
         * there fails the cast.
         */
        fun fromList(pigeonVar_list: List<Any?>): NorveRioError {
            val errorType = pigeonVar_list[0] as NorveRioErrorType?
            val message = pigeonVar_list[1] as String?
            return NorveRioError(errorType, message)
        }
    }
}
