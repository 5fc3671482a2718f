/*
 * Maps the requester's conversation entry from the API into the data-layer ConversationRequester.
 */
package talnero.features.ticket.data.datasource.remote.mapper.conversation

import talnero.features.ticket.data.datasource.remote.model.response.ConversationRequesterApiModel
import talnero.features.ticket.data.model.ConversationRequester
import talnero.features.ticket.data.model.ConversationSourceTypeKt.toSource
import talnero.libraries.common.business.data.datasource.remote.mapper.toDataModel

/**
 * Unlike the plain conversation mapper, this one converts each attachment through toDataModel,
 * while cloudFiles pass through unchanged. ticketId defaults to 0, and user is mapped only when
 * present.
 */
fun ConversationRequesterApiModel.toDataModel() = ConversationRequester(
    id = id,
    bodyHtml = bodyHtml.orEmpty(),
    ticketId = ticketId ?: 0,
    createdAt = createdAt.orEmpty(),
    updatedAt = updatedAt.orEmpty(),
    ccEmails = ccEmails.orEmpty(),
    attachments = attachments.orEmpty().map { it.toDataModel() },
    cloudFiles = cloudFiles.orEmpty(),
    user = user?.toDataModel(),
    source = toSource(source)
)
