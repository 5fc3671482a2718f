/*
 * Group on a ticket, given as an id and its name.
 */
package talnero.libraries.ticket.lib.data.model

data class Ticket2Group(
    val id: Long,
    val name: String,
)
