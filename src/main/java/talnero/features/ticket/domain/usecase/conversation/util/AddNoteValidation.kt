/*
 * Checks a note before it is added: the body, the notify addresses and the mandatory ticket
 * fields. Each check throws on the first failure.
 */
package talnero.features.ticket.domain.usecase.conversation.util

import talnero.features.ticket.domain.usecase.conversation.AddNoteUseCase

class AddNoteValidation(
    private val postResponseValidation: PostResponseValidation
) {
    fun validateParams(param: AddNoteUseCase.AddNoteUseCaseParam) {
        postResponseValidation.validateBody(param.body)
        postResponseValidation.validateNotifyEmails(param.notifyEmails)
        // This check only runs when statusId is not null.
        postResponseValidation.validateMandatoryFields(param.statusId, param.initialTicketProperties)
    }
}
