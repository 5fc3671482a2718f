/*
 * Builds the AddNoteApiParam request body from an AddNoteParam, copying the note fields as they
 * are and converting only the ticket properties.
 */
package talnero.features.ticket.data.datasource.remote.mapper.conversation.request

import talnero.features.ticket.data.datasource.remote.model.request.AddNoteApiParam
import talnero.features.ticket.data.model.AddNoteParam
import talnero.libraries.ticket.lib.data.datasource.remote.mapper.requester.toApiModel

fun AddNoteParam.toApiModel(): AddNoteApiParam {
    // helpdeskTicket is built by the shared requester-library toApiModel with the "custom_fields"
    // key, the same call the reply mapper makes.
    return AddNoteApiParam(
        body = body,
        notifyEmails = notifyEmails,
        helpdeskTicket = ticketProperties.toApiModel("custom_fields"),
        private = private,
        attachments = attachments,
        sharedAttachments = sharedAttachments
    )
}
