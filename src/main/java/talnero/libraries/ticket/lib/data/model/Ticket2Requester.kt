/*
 * Person record used for a ticket's requester and responder; the avatar is optional.
 */
package talnero.libraries.ticket.lib.data.model

data class Ticket2Requester(
    val id: Long,
    val name: String,
    val avatarUrl: String?,
    val deleted: Boolean,
    val email: String,
)
