/*
 * Holds one nested field entry of an agent form field as decoded by kotlinx.serialization; every
 * property may be null, and the timestamps stay unparsed strings.
 */
package talnero.features.ticket.data.datasource.remote.model.response.form

import kotlinx.serialization.Serializable

@Serializable
data class TicketFormFieldAgentNestedFieldApiModel(
    val name: String?,
    val id: Long?,
    val label: String?,
    val labelInPortal: String?,
    val level: Int?,
    val description: String?,
    val createdAt: String?,
    val updatedAt: String?,
    val fieldId: Long?,
    val exportLabel: String?
)
