/*
 * Ticket status that pairs a numeric status id with its name.
 */
package talnero.libraries.ticket.lib.data.model

data class Ticket2Status(
    val statusId: Long,
    val name: String,
)
