/*
 * Maps a page of conversations and its meta from the API into the data-layer list response.
 */
package talnero.features.ticket.data.datasource.remote.mapper.conversation

import talnero.features.ticket.data.datasource.remote.model.response.ConversationListApiModel
import talnero.features.ticket.data.model.ConversationListResponse
import talnero.features.ticket.data.model.ConversationMetaResponse

/**
 * A missing conversation list yields an empty list, and missing meta yields a count of 0, so both
 * result fields are always non-null.
 */
fun ConversationListApiModel.toDataModel(): ConversationListResponse =
    ConversationListResponse(
        conversations = conversations?.map { conversationApiModel ->
            conversationApiModel.toDataModel()
        } ?: emptyList(),
        meta = meta?.toDataModel() ?: ConversationMetaResponse(count = 0)
    )
