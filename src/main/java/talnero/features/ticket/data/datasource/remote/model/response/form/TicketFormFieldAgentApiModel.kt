/*
 * Describes one ticket form field as a kotlinx.serialization model, holding plain attributes,
 * agent and customer visibility and requirement flags, and nested choices, nested fields, sections
 * and a lookup configuration, each in its own model type.
 */
package talnero.features.ticket.data.datasource.remote.model.response.form

import kotlinx.serialization.Serializable

/**
 * Every property and every list element is nullable and has no default value, so a JSON null
 * decodes anywhere, while an absent key depends on the Json configuration used.
 */
@Serializable
data class TicketFormFieldAgentApiModel(
    val id: Long?,
    val label: String?,
    val description: String?,
    val fieldType: String?,
    val createdAt: String?,
    val updatedAt: String?,
    val position: Int?,

    val requiredForClosure: Boolean?,

    val name: String?,
    val defaultField: Boolean?,
    val requiredForAgents: Boolean?,
    val customersCanEdit: Boolean?,

    val labelForCustomers: String?,
    val requiredForCustomers: Boolean?,
    val displayedToCustomers: Boolean?,
    val belongsToSection: Boolean?,
    val portalCc: Boolean?,
    val portalccTo: String?,
    val choices: List<TicketFormFieldAgentChoiceApiModel?>?,

    val nestedFields: List<TicketFormFieldAgentNestedFieldApiModel?>?,

    val sections: List<TicketFromFieldAgentSectionApiModel?>?,

    val workspaceId: Long?,

    val exportLabel: String?,

    val content: String?,

    val displayedToAgents: Boolean?,
    val deleted: Boolean?,
    val dateOnly: Boolean?,
    val lookupConfig: TicketFormFieldAgentLookupConfig?,
)
