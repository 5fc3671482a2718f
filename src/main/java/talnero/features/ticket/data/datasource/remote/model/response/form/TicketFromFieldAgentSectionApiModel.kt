/*
 * Decodes a section's id, label, timestamp strings and lists of choice and ticket field ids, each
 * nullable.
 */
package talnero.features.ticket.data.datasource.remote.model.response.form

import kotlinx.serialization.Serializable

@Serializable
data class TicketFromFieldAgentSectionApiModel(
    val id: Long?,
    val createdAt: String?,
    val updatedAt: String?,
    val label: String?,
    val choiceIds: List<Long?>?,
    val ticketFieldIds: List<Long?>?
)
