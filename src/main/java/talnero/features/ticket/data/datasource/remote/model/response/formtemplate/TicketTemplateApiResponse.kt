/*
 * Decodes the ticket templates response into form template models; the whole list itself may be
 * null, separately from being empty.
 */
package talnero.features.ticket.data.datasource.remote.model.response.formtemplate

import talnero.libraries.common.business.data.datasource.remote.model.formtemplate.FormTemplateApiModel
import kotlinx.serialization.Serializable

@Serializable
data class TicketTemplateApiResponse(
    val ticketTemplates: List<FormTemplateApiModel>?,
)
