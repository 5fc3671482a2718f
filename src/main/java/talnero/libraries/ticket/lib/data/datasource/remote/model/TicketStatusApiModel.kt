/*
 * Serializable remote model pairing a ticket status id with its name, both nullable.
 */
package talnero.libraries.ticket.lib.data.datasource.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class TicketStatusApiModel(
    val statusId: Long?,
    val name: String?
)
