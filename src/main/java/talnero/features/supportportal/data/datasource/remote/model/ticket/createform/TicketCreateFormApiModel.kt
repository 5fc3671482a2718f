/*
 * Serializable ticket create form that groups ticket fields, sections, an optional workspace field
 * and CI entries, reusing the field and section models from the ticket detail package.
 */
package talnero.features.supportportal.data.datasource.remote.model.ticket.createform

import talnero.features.supportportal.data.datasource.remote.model.ticket.detail.SectionApiModel
import talnero.features.supportportal.data.datasource.remote.model.ticket.detail.ticketfields.TicketFieldApiModel
import talnero.features.supportportal.data.datasource.remote.model.ticket.detail.ticketfields.WorkspaceFieldApiModel
import kotlinx.serialization.Serializable

/**
 * Every property is nullable, so callers must handle null in place of an empty list or field.
 */
@Serializable
data class TicketCreateFormApiModel(
    val ticketFields: List<TicketFieldApiModel>?,
    val sections: List<SectionApiModel>?,
    val workspaceField: WorkspaceFieldApiModel?,
    val ciFields: List<CiFieldsApiModel>?
)
