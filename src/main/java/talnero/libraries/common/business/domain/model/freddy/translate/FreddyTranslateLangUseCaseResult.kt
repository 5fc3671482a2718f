/*
 * Models a translation outcome as either Success or Error, each wrapping its response; being
 * sealed, a when over it must cover both cases.
 */
package talnero.libraries.common.business.domain.model.freddy.translate

sealed interface FreddyTranslateLangUseCaseResult {
    data class Success(val response: FreddyTranslateLangSuccessResponse) : FreddyTranslateLangUseCaseResult
    data class Error(val response: FreddyTranslateLangErrorResponse) : FreddyTranslateLangUseCaseResult
}
