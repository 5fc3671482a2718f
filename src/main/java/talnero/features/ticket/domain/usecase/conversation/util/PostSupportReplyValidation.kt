/*
 * Checks a support reply before it is posted. Only its body is checked.
 */
package talnero.features.ticket.domain.usecase.conversation.util

import talnero.features.ticket.domain.usecase.conversation.PostSupportReplyUseCase

class PostSupportReplyValidation(
    private val postResponseValidation: PostResponseValidation
) {
    fun validateParams(param: PostSupportReplyUseCase.PostSupportReplyUseCaseParam) {
        // A null or empty body throws BODY_FIELD. PostSupportReplyUseCase relies on this before it
        // asserts the body is not null.
        postResponseValidation.validateBody(param.body)
    }
}
