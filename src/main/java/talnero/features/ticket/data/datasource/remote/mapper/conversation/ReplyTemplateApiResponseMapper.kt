/*
 * Combines a mapped reply template with its meta into one reply response model.
 */
package talnero.features.ticket.data.datasource.remote.mapper.conversation

import talnero.features.ticket.data.datasource.remote.model.response.ReplyTemplateApiResponse
import talnero.features.ticket.data.model.ReplyTemplateResponse

/**
 * Mirrors the private-note reply response mapper, but reads replyTemplate and yields
 * ReplyTemplateResponse.
 */
fun ReplyTemplateApiResponse.toDataModel(): ReplyTemplateResponse =
    ReplyTemplateResponse(
        template = replyTemplate.toDataModel(),
        meta = meta.toDataModel()
    )
