/*
 * Models a language-detection outcome as a sealed pair: the entity responses on success, or the
 * entities that failed.
 */
package talnero.libraries.common.business.domain.model.freddy.detect

sealed interface FreddyDetectLangUseCaseResult {

    data class Success(val responses: List<FreddyDetectLangEntityResponse>) : FreddyDetectLangUseCaseResult

    data class Error(val failedEntities: List<FreddyDetectLangEntity>) : FreddyDetectLangUseCaseResult
}
