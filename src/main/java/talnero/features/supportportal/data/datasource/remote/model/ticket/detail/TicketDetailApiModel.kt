/*
 * Groups a ticket detail payload decoded by kotlinx.serialization: the ticket, its sections,
 * ticket fields, a workspace field and a redirect flag, each of which may be null.
 */
package talnero.features.supportportal.data.datasource.remote.model.ticket.detail

import kotlinx.serialization.Serializable
import talnero.features.supportportal.data.datasource.remote.model.ticket.detail.ticketfields.TicketFieldApiModel
import talnero.features.supportportal.data.datasource.remote.model.ticket.detail.ticketfields.WorkspaceFieldApiModel

@Serializable
data class TicketDetailApiModel(
  val ticket: TicketApiModel?,
  val sections: List<SectionApiModel>?,
  val ticketFields: List<TicketFieldApiModel>?,
  val workspaceField: WorkspaceFieldApiModel?,
  val redirect: Boolean?
)
