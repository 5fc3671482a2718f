/*
 * Serializable wrapper for an agent ticket-detail response whose nested ticket may be null.
 */
package talnero.features.ticket.data.datasource.remote.model.response.detail

import kotlinx.serialization.Serializable

@Serializable
data class TicketDetailAgentApiModel(
    val ticket: TicketDetailAgentTicketApiModel?
)
