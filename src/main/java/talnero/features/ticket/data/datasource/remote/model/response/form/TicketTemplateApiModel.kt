/*
 * Decodes a template's id, name and nested template data; every field may be null.
 */
package talnero.features.ticket.data.datasource.remote.model.response.form

import kotlinx.serialization.Serializable

@Serializable
data class TicketTemplateApiModel(
    val id: Long?,
    val name: String?,
    val templateData: TemplateDataApiModel?
)
