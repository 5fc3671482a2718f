/*
 * Carries the list of entities handed to the language-detection use case.
 */
package talnero.libraries.common.business.domain.model.freddy.detect

data class FreddyDetectLangUseCaseParam(val entities: List<FreddyDetectLangEntity>)
