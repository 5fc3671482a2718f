/*
 * Converts conversation list meta from the API into the data model, defaulting an absent count to
 * 0.
 */
package talnero.features.ticket.data.datasource.remote.mapper.conversation

import talnero.features.ticket.data.datasource.remote.model.response.ConversationMetaApiModel
import talnero.features.ticket.data.model.ConversationMetaResponse

fun ConversationMetaApiModel.toDataModel(): ConversationMetaResponse =
    ConversationMetaResponse(
        count = count ?: 0
    )
