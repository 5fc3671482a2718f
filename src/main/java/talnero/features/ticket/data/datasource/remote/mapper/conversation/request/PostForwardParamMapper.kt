/*
 * Turns a forward request into one of three PostForwardApiParam subtypes, chosen by the type of
 * its ForwardType. The body, sender, cc, bcc, notify addresses and both attachment lists pass
 * through unchanged in every branch. Only the chosen subtype and the conversation fields differ
 * between the cases.
 */
package talnero.features.ticket.data.datasource.remote.mapper.conversation.request

import talnero.features.ticket.data.datasource.remote.model.request.PostForwardApiParam
import talnero.features.ticket.data.model.ForwardType
import talnero.features.ticket.data.model.PostForwardParam

/**
 * Every forward sets private to true. Conversation forwards also carry the source conversationId,
 * and only the private one adds privateNoteForward = true.
 */
fun PostForwardParam.toApiModel(): PostForwardApiParam {
    // The when is used as an expression and has no else branch. Adding a ForwardType subtype
    // therefore stops this from compiling until a branch is written for it here. For example,
    // ForwardConversationPublic with conversationId 42 yields PostPublicNoteForwardConversation
    // with conversationId 42, without setting privateNoteForward.
    return when (forwardType) {
        is ForwardType.ForwardTicket -> PostForwardApiParam.PostForward(
            body = body,
            fromEmail = fromEmail,
            ccEmails = ccEmails,
            bccEmails = bccEmails,
            notifyEmails = notifyEmails,
            private = true,
            attachments = attachments,
            sharedAttachments = sharedAttachments
        )
        is ForwardType.ForwardConversationPublic -> PostForwardApiParam.PostPublicNoteForwardConversation(
            body = body,
            fromEmail = fromEmail,
            ccEmails = ccEmails,
            bccEmails = bccEmails,
            notifyEmails = notifyEmails,
            private = true,
            attachments = attachments,
            sharedAttachments = sharedAttachments,
            conversationId = forwardType.conversationId
        )
        is ForwardType.ForwardConversationPrivate -> PostForwardApiParam.PostPrivateNoteForwardConversation(
            body = body,
            fromEmail = fromEmail,
            ccEmails = ccEmails,
            bccEmails = bccEmails,
            notifyEmails = notifyEmails,
            private = true,
            attachments = attachments,
            sharedAttachments = sharedAttachments,
            conversationId = forwardType.conversationId,
            privateNoteForward = true
        )
    }
}
