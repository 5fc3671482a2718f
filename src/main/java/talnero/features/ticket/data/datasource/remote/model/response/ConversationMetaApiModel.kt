/*
 * Serializable metadata for a conversation list response, holding a nullable count.
 */
package talnero.features.ticket.data.datasource.remote.model.response

import kotlinx.serialization.Serializable

@Serializable
data class ConversationMetaApiModel(
    val count: Int?
)
