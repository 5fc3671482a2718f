/*
 * Serializable request body listing the ticket ids to associate as children.
 */
package talnero.features.ticket.data.datasource.remote.model.request

import kotlinx.serialization.Serializable

@Serializable
data class AssociateChildTicketsApiParam(
    val ticketIds: List<Long>
)
