/*
 * Maps the private-note forward response into the same ForwardTemplateResponse used for plain
 * forwards.
 */
package talnero.features.ticket.data.datasource.remote.mapper.conversation

import talnero.features.ticket.data.datasource.remote.model.response.PrivateNoteForwardTemplateApiResponse
import talnero.features.ticket.data.model.ForwardTemplateResponse

/**
 * Reads the template from privateNoteForward; only that field name separates this mapper from the
 * other forward mappers.
 */
fun PrivateNoteForwardTemplateApiResponse.toDataModel(): ForwardTemplateResponse =
    ForwardTemplateResponse(
        template = privateNoteForward.toDataModel(),
        meta = meta.toDataModel()
    )
