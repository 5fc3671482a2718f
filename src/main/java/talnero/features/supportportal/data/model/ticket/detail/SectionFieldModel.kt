/*
 * Links an optional pick-list id to the list of raw ticket field API models it groups.
 */
package talnero.features.supportportal.data.model.ticket.detail

import talnero.features.supportportal.data.datasource.remote.model.ticket.detail.ticketfields.TicketFieldApiModel

data class SectionFieldModel(
    val pickListId : Long?,
    val ticketFieldApiModel: List<TicketFieldApiModel>
)
