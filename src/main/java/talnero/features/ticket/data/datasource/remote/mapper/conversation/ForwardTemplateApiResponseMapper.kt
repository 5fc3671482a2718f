/*
 * Wraps a mapped forward template and its meta into one response model.
 */
package talnero.features.ticket.data.datasource.remote.mapper.conversation

import talnero.features.ticket.data.datasource.remote.model.response.ForwardTemplateAPIResponse
import talnero.features.ticket.data.model.ForwardTemplateResponse

/**
 * Shares ForwardTemplateResponse with the private-note and public-note forward responses and
 * differs only in which template field it reads.
 */
fun ForwardTemplateAPIResponse.toDataModel(): ForwardTemplateResponse =
    ForwardTemplateResponse(
        template = forwardTemplate.toDataModel(),
        meta = meta.toDataModel()
    )
