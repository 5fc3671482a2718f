/*
 * Maps a reply request to PostReplyApiParam, picking the ticket-reply or private-note subtype from
 * the param's ReplyType. Body, sender, cc, bcc and both attachment lists are copied unchanged in
 * both cases.
 */
package talnero.features.ticket.data.datasource.remote.mapper.conversation.request

import talnero.features.ticket.data.datasource.remote.model.request.PostReplyApiParam
import talnero.features.ticket.data.model.PostReplyParam
import talnero.features.ticket.data.model.ReplyType
import talnero.libraries.ticket.lib.data.datasource.remote.mapper.requester.toApiModel

/**
 * Only a ticket reply sends fullText. The private-note reply takes notifyEmails from its ReplyType
 * and sets privateNoteReply = true. Both nest ticket properties under "custom_fields".
 */
fun PostReplyParam.toApiModel(): PostReplyApiParam {
    // The when is exhaustive without an else branch, so each new ReplyType needs its own branch
    // here. Any fullText on the param is dropped for a private-note reply. The notify addresses
    // come only from the ReplyReplyNotePrivate value.
    return when (replyType) {
        is ReplyType.ReplyTicket -> PostReplyApiParam.PostReply(
            body = body,
            fullText = fullText,
            fromEmail = fromEmail,
            ccEmails = ccEmails,
            bccEmails = bccEmails,
            helpdeskTicket = ticketProperties.toApiModel("custom_fields"),
            attachments = attachments,
            sharedAttachments = sharedAttachments
        )
        is ReplyType.ReplyNotePrivate -> PostReplyApiParam.PostReplyPrivateNote(
            body = body,
            fromEmail = fromEmail,
            ccEmails = ccEmails,
            bccEmails = bccEmails,
            notifyEmails = replyType.notifyEmails,
            helpdeskTicket = ticketProperties.toApiModel("custom_fields"),
            privateNoteReply = true,
            attachments = attachments,
            sharedAttachments = sharedAttachments
        )
    }
}
