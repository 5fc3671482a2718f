/*
 * Builds the bridge parameter for a translation result from a socket response, the target language
 * and the original texts. Success and error messages are each mapped by a helper that returns null
 * when the reference id or part is missing, and those entries are dropped. Null message lists
 * become empty lists, so the parameter always carries lists.
 */
package talnero.libraries.common.business.domain.helper.mapper.freddy

import app.pigeon.ErrorMessage
import app.pigeon.FreddyTranslateMessage
import app.pigeon.GetFreddyTranslateResultParam
import app.pigeon.MessageRef
import app.pigeon.SuccessMessage
import talnero.libraries.common.business.domain.model.freddy.translate.FreddyTranslateLangErrorMessage
import talnero.libraries.common.business.domain.model.freddy.translate.FreddyTranslateLangMessage
import talnero.libraries.common.business.domain.model.freddy.translate.FreddyTranslateLangSocketResponse
import talnero.libraries.common.business.domain.model.freddy.translate.FreddyTranslateLangText

fun FreddyTranslateLangSocketResponse.toPGGetFreddyTranslateResultParam(
    toLang: String,
    extras: List<FreddyTranslateLangText>,
): GetFreddyTranslateResultParam {
    val pgFreddyTranslateMessages = extras.map {
        it.toPGFreddyTranslateMessage()
    }
    val pgSuccessMessages = this.messages?.mapNotNull {
        it.toPGResultSuccessMessage()
    } ?: emptyList()
    val pgErrorMessages = this.errorMessages?.mapNotNull {
        it.toPGResultErrorMessage()
    } ?: emptyList()
    return GetFreddyTranslateResultParam(
        messageId = messageId,
        extras = pgFreddyTranslateMessages,
        successMessages = pgSuccessMessages,
        errorMessages = pgErrorMessages,
        toLang = toLang,
    )
}

/**
 * The elvis return inside the constructor arguments exits the whole function with null. For
 * example, a ref with an id but a null part yields null, so that message is skipped.
 */
private fun FreddyTranslateLangMessage.toPGResultSuccessMessage(): SuccessMessage? {
    return SuccessMessage(
        translatedText = translatedText,
        ref = MessageRef(
            id = ref?.id ?: return null,
            part = ref?.part?.toLong() ?: return null,
        ),
    )
}

/**
 * Uses the same reference rule as success messages. A null message text becomes an empty string
 * instead of causing the entry to be dropped.
 */
private fun FreddyTranslateLangErrorMessage.toPGResultErrorMessage(): ErrorMessage? {
    return ErrorMessage(
        code = code,
        message = message.orEmpty(),
        ref = MessageRef(
            id = ref?.id ?: return null,
            part = ref?.part?.toLong() ?: return null,
        ),
    )
}

private fun FreddyTranslateLangText.toPGFreddyTranslateMessage(): FreddyTranslateMessage {
    return FreddyTranslateMessage(
        message = originalText,
        refId = refId,
        isRichText = isRichText,
    )
}
