/*
 * Kotlinx-serializable response wrapping a nullable list of child related tickets.
 */
package talnero.features.ticket.data.datasource.remote.model.response

import kotlinx.serialization.Serializable

@Serializable
data class ChildRelatedTicketsApiModel(
    val childTickets: List<RelatedTicketApiModel>?
)
