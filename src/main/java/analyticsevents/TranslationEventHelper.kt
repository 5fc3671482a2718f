package analyticsevents

import talnero.libraries.common.business.domain.exception.freddy.FreddyTranslateCharacterLimitExceededException

/** Names and parameters of the events that a translated content item logs. */
object TranslationEventHelper {

    /** The toggle is named by what it asks for: Translate from the original, Show Original from a translation. */
    fun getToggleEventName(isOriginalContent: Boolean) =
        if (isOriginalContent) "Content Item - Click - Translate" else "Content Item - Click - Show Original"

    fun getErrorEventName(exception: Exception) =
        if (exception is FreddyTranslateCharacterLimitExceededException) {
            "Content Item - Error - Translation Max Limit Failure"
        } else {
            "Content Item - Error - Translation Failure"
        }

    /** The content item's kind (subject, description, summary, conversation). */
    fun buildEventParams(contentType: String): Map<String, String> = mapOf("content_type" to contentType)

    /** The names that the resolution-notes tab's model calls the same three by. */
    fun toggleEventName(isOriginalContent: Boolean) = getToggleEventName(isOriginalContent)

    fun errorEventName(exception: Exception) = getErrorEventName(exception)

    fun eventParams(contentType: String) = buildEventParams(contentType)
}
