/*
 * Pairs a mapped private-note reply template with its meta in a single response model.
 */
package talnero.features.ticket.data.datasource.remote.mapper.conversation

import talnero.features.ticket.data.datasource.remote.model.response.PrivateNoteReplyTemplateApiResponse
import talnero.features.ticket.data.model.PrivateNoteReplyTemplateResponse

/**
 * The private-note reply mapper converts the template and defaults every one of its fields to
 * empty.
 */
fun PrivateNoteReplyTemplateApiResponse.toDataModel(): PrivateNoteReplyTemplateResponse =
    PrivateNoteReplyTemplateResponse(
        template = privateNoteReply.toDataModel(),
        meta = meta.toDataModel()
    )
