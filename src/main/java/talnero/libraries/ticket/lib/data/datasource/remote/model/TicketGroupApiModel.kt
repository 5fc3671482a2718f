/*
 * Serializable remote model holding a ticket group's id and name, both nullable.
 */
package talnero.libraries.ticket.lib.data.datasource.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class TicketGroupApiModel(
    val id: Long?,
    val name: String?
)
