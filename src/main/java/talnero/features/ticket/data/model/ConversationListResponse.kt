/*
 * Pairs a list of conversations with a metadata object holding a count.
 */
package talnero.features.ticket.data.model

data class ConversationListResponse(
    val conversations: List<Conversation>,
    val meta: ConversationMetaResponse,
)
