/*
 * Maps an edited note to its request body with only the body and both attachment lists, sending no
 * ticket properties, recipients or private flag.
 */
package talnero.features.ticket.data.datasource.remote.mapper.conversation.request

import talnero.features.ticket.data.datasource.remote.model.request.EditNoteApiParam
import talnero.features.ticket.data.model.EditNoteParam

fun EditNoteParam.toApiModel(): EditNoteApiParam {
    return EditNoteApiParam(
        body = body,
        attachments = attachments,
        sharedAttachments = sharedAttachments
    )
}
