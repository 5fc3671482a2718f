/*
 * Checks an edited note before it is saved. Only its body is checked, and it must be non-null and
 * non-empty.
 */
package talnero.features.ticket.domain.usecase.conversation.util

import talnero.features.ticket.domain.usecase.conversation.EditNoteUseCase

class EditNoteValidation(
    private val postResponseValidation: PostResponseValidation
) {
    fun validateParams(param: EditNoteUseCase.EditNoteUseCaseParam) {
        postResponseValidation.validateBody(param.body)
    }
}
