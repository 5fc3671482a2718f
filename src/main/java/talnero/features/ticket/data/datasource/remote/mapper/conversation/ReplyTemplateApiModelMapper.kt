/*
 * Maps a reply template from the API into the data-layer ReplyTemplate.
 */
package talnero.features.ticket.data.datasource.remote.mapper.conversation

import talnero.features.ticket.data.datasource.remote.model.response.ReplyTemplateApiModel
import talnero.features.ticket.data.model.ReplyTemplate

/**
 * All four fields fall back to empty when absent, so the template text and email lists are never
 * null.
 */
fun ReplyTemplateApiModel.toDataModel() = ReplyTemplate(
    bccEmails = bccEmails.orEmpty(),
    ccEmails = ccEmails.orEmpty(),
    quotedText = quotedText.orEmpty(),
    template = template.orEmpty()
)
