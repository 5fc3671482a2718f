/*
 * Groups an optional message id, a list of extras, success and error message lists and a toLang
 * string, kept in one five-element list whose order fromList and toList share.
 */
package app.pigeon

data class GetFreddyTranslateResultParam(
    val messageId: String?,
    val extras: List<FreddyTranslateMessage>,
    val successMessages: List<SuccessMessage>,
    val errorMessages: List<ErrorMessage>,
    val toLang: String
) {
    companion object {
        fun fromList(list: List<Any?>): GetFreddyTranslateResultParam {
            // Only index 0 may be null; index 4 must hold a non-null String.
            val messageId = list[0] as String?
            val extras = list[1] as List<FreddyTranslateMessage>
            // These casts check the List type only; erased element types surface as errors later,
            // when elements are used.
            val successMessages = list[2] as List<SuccessMessage>
            val errorMessages = list[3] as List<ErrorMessage>
            val toLang = list[4] as String
            return GetFreddyTranslateResultParam(messageId, extras, successMessages, errorMessages, toLang)
        }
    }
    fun toList(): List<Any?> {
        return listOf<Any?>(
            messageId,
            extras,
            successMessages,
            errorMessages,
            toLang,
        )
    }

    override fun toString(): String {
        return "PGGetFreddyTranslateResultParam(messageId=$messageId, extras=$extras, successMessages=$successMessages, errorMessages=$errorMessages, toLang=$toLang)"
    }
}
