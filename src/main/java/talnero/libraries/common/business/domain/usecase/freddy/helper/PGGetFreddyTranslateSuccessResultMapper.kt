/*
 * Turns a translation batch result into one flat list of use case results, each keyed by its
 * reference id. All success entries come first and all error entries follow them. Each error code
 * becomes an exception, and validation failures get their own character-limit exception type.
 */
package talnero.libraries.common.business.domain.usecase.freddy.helper

import app.pigeon.GetFreddyTranslateResultErrorMessage
import app.pigeon.GetFreddyTranslateResultSuccessMessage
import app.pigeon.TranslateResult
import talnero.libraries.common.business.domain.exception.freddy.FreddyTranslateCharacterLimitExceededException
import talnero.libraries.common.business.domain.model.freddy.translate.FreddyTranslateLangErrorResponse
import talnero.libraries.common.business.domain.model.freddy.translate.FreddyTranslateLangSuccessResponse
import talnero.libraries.common.business.domain.model.freddy.translate.FreddyTranslateLangUseCaseResult

/**
 * An error with this code is reported as a character limit being exceeded rather than as a generic
 * exception.
 */
private const val ERROR_CODE_VALIDATION_FAILED = "VALIDATION_FAILED"

fun TranslateResult.toFreddyTranslateLangUseCaseResult(): List<FreddyTranslateLangUseCaseResult> {
    val translationResults = mutableListOf<FreddyTranslateLangUseCaseResult>()

    (successMessages as List<GetFreddyTranslateResultSuccessMessage?>).map {
        // A null entry, or one with a null refId, throws a NullPointerException from the !! below,
        // so the whole conversion fails instead of skipping that entry.
        translationResults.add(
            FreddyTranslateLangUseCaseResult.Success(
                FreddyTranslateLangSuccessResponse(
                    refId = it?.refId!!,
                    translatedText = it.translatedText
                )
            )
        )
    }

    (errorMessages as List<GetFreddyTranslateResultErrorMessage?>).map {
        translationResults.add(
            FreddyTranslateLangUseCaseResult.Error(
                FreddyTranslateLangErrorResponse(
                    exception = when (it?.code) {
                        // Any other code, including a null code, becomes a plain Exception
                        // carrying the error message, which may itself be null.
                        ERROR_CODE_VALIDATION_FAILED -> FreddyTranslateCharacterLimitExceededException()
                        else -> Exception(it?.errorMessage)
                    },
                    refId = it?.refId!!,
                )
            )
        )
    }

    // Input order is kept within each group, and empty success and error lists give an empty
    // result.
    return translationResults
}
