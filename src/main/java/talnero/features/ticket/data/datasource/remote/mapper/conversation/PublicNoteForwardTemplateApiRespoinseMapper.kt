/*
 * Maps the public-note forward response into ForwardTemplateResponse, the type shared with the
 * other forward responses.
 */
package talnero.features.ticket.data.datasource.remote.mapper.conversation

import talnero.features.ticket.data.datasource.remote.model.response.PublicNoteForwardTemplateApiResponse
import talnero.features.ticket.data.model.ForwardTemplateResponse

/**
 * The return type is inferred, and the template is read from noteForwardTemplate.
 */
fun PublicNoteForwardTemplateApiResponse.toDataModel() =
    ForwardTemplateResponse(
        template = noteForwardTemplate.toDataModel(),
        meta = meta.toDataModel()
    )
