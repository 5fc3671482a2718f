/*
 * Groups a ticket list with the filter, sort field, sort type, workspace id and department lists.
 */
package talnero.features.supportportal.data.model.ticket

import talnero.libraries.ticket.lib.data.model.TicketFilter

data class TicketListSupportPortal(
    val tickets: List<TicketSupportPortal>,
    val filterList: List<TicketFilter>,
    val meta: Meta?,
    val workspaces: List<Long>,
    val sortList: List<TicketSupportPortalSortBy>,
    val sortTypeList: List<TicketSupportPortalSortType>,
    val departments: List<TicketSupportPortalDepartment>
)
