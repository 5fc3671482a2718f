/*
 * Wraps a single integer count as metadata for a conversation list.
 */
package talnero.features.ticket.data.model

data class ConversationMetaResponse(
    val count: Int
)
