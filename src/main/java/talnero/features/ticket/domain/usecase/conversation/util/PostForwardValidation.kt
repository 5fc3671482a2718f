/*
 * Checks a forward before it is sent: sender, recipients, Cc, Bcc and body, in that order. The
 * first failure throws.
 */
package talnero.features.ticket.domain.usecase.conversation.util

import talnero.features.ticket.domain.usecase.conversation.PostForwardUseCase

class PostForwardValidation(
    private val postResponseValidation: PostResponseValidation
) {
    fun validateParams(param: PostForwardUseCase.PostForwardUseCaseParam) {
        postResponseValidation.validateFromEmail(param.fromEmail)
        // The forward's notifyEmails act as the To list, so an empty list fails with
        // TO_FIELD_EMPTY.
        postResponseValidation.validateToEmail(param.notifyEmails)
        postResponseValidation.validateCc(param.ccEmails)
        postResponseValidation.validateBcc(param.bccEmails)
        postResponseValidation.validateBody(param.body)
    }
}
