/*
 * Lists the kinds of forward, so a when over ForwardType can cover each case.
 */
package talnero.features.ticket.data.model

sealed class ForwardType {
    data class ForwardConversationPublic(val conversationId: Long) : ForwardType()
    data class ForwardConversationPrivate(val conversationId: Long) : ForwardType()
    /**
     * An object, because a ticket forward carries no conversation id.
     */
    object ForwardTicket : ForwardType()
}
