/*
 * Serializable response pairing a conversation list with its metadata, either of which may be
 * null.
 */
package talnero.features.ticket.data.datasource.remote.model.response

import kotlinx.serialization.Serializable

@Serializable
data class ConversationListApiModel(
    val conversations: List<ConversationApiModel>?,
    val meta: ConversationMetaApiModel?
)
