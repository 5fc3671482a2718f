/*
 * Decodes a list of ticket fields, where the list and each entry may be null.
 */
package talnero.features.ticket.data.datasource.remote.model.response.form

import kotlinx.serialization.Serializable

@Serializable
data class TicketFormFieldListAgentApiModel(
    val ticketFields: List<TicketFormFieldAgentApiModel?>?
)
