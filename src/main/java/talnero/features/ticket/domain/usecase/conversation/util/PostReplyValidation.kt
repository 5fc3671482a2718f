/*
 * Checks a reply before it is posted: sender, Cc, Bcc and body, then recipients for private note
 * replies, then mandatory ticket fields. The first failing check throws.
 */
package talnero.features.ticket.domain.usecase.conversation.util

import talnero.features.ticket.data.model.ReplyType
import talnero.features.ticket.domain.usecase.conversation.PostReplyUseCase

class PostReplyValidation(
    private val postResponseValidation: PostResponseValidation
) {
    fun validateParams(param: PostReplyUseCase.PostReplyUseCaseParam) {
        postResponseValidation.validateFromEmail(param.fromEmail)
        postResponseValidation.validateCc(param.ccEmails)
        postResponseValidation.validateBcc(param.bccEmails)
        postResponseValidation.validateBody(param.body)

        // Only ReplyNotePrivate replies must have recipients. Other reply types skip the To check.
        if (param.replyType is ReplyType.ReplyNotePrivate) {
            postResponseValidation.validateToEmail((param.replyType as ReplyType.ReplyNotePrivate).notifyEmails)
        }

        postResponseValidation.validateMandatoryFields(param.statusId, param.initialTicketProperties)
    }
}
