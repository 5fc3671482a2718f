/*
 * Carries the batch of texts handed to a translation use case.
 */
package talnero.libraries.common.business.domain.model.freddy.translate

data class FreddyTranslateLangUseCaseParam(
    val texts: List<FreddyTranslateLangText>
)
