/*
 * Maps a private-note reply template from the API into the data model.
 */
package talnero.features.ticket.data.datasource.remote.mapper.conversation

import talnero.features.ticket.data.datasource.remote.model.response.PrivateNoteReplyTemplateApiModel
import talnero.features.ticket.data.model.PrivateNoteReplyTemplate

/**
 * Every field defaults to empty when absent, so the model carries no nulls. notifyEmails appears
 * here but not in the plain reply template.
 */
fun PrivateNoteReplyTemplateApiModel.toDataModel(): PrivateNoteReplyTemplate =
    PrivateNoteReplyTemplate(
        bccEmails = bccEmails.orEmpty(),
        ccEmails = ccEmails.orEmpty(),
        droppedCcEmails = droppedCcEmails.orEmpty(),
        notifyEmails = notifyEmails.orEmpty(),
        quotedText = quotedText.orEmpty()
    )
