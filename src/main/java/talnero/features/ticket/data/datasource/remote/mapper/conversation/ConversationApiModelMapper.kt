/*
 * Maps one conversation entry from the API response to the data-layer Conversation, replacing
 * missing values with defaults.
 */
package talnero.features.ticket.data.datasource.remote.mapper.conversation

import talnero.features.ticket.data.datasource.remote.model.response.ConversationApiModel
import talnero.features.ticket.data.model.Conversation
import talnero.features.ticket.data.model.ConversationSourceTypeKt.toSource
import talnero.libraries.common.business.data.datasource.remote.mapper.toDataModel

/**
 * When absent, userId becomes -1 and ticketId becomes 0, flags become false, and text and lists
 * become empty. fromEmail, supportEmail, quotedTextHtml and detectedLang stay nullable, and user
 * is mapped only when present.
 */
fun ConversationApiModel.toDataModel(): Conversation = Conversation(
    id = id,
    userId = userId ?: -1L,
    source = toSource(source),
    incoming = incoming ?: false,
    createdAt = createdAt.orEmpty(),
    updatedAt = updatedAt.orEmpty(),
    body = body.orEmpty(),
    bodyText = bodyText.orEmpty(),
    attachments = attachments.orEmpty(),
    cloudFiles = cloudFiles.orEmpty(),
    ticketId = ticketId ?: 0,
    private = private ?: false,
    fromEmail = fromEmail,
    supportEmail = supportEmail,
    quotedTextHtml = quotedTextHtml,
    toEmails = toEmails.orEmpty(),
    ccEmails = ccEmails.orEmpty(),
    bccEmails = bccEmails.orEmpty(),
    droppedCCEmails = droppedCCEmails.orEmpty(),
    user = user?.toDataModel(),
    detectedLang = detectedLang
)
