/*
 * Serializable wrapper whose single nullable field holds a related parent ticket.
 */
package talnero.features.ticket.data.datasource.remote.model.response

import kotlinx.serialization.Serializable

@Serializable
data class ParentRelatedTicketApiModel(
    val parentTicket: RelatedTicketApiModel?
)
