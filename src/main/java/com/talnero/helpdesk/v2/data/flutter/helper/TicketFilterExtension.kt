/*
 * Maps ticket filters to and from the other filter type, copying id, name and both flags
 * unchanged.
 */
package com.talnero.helpdesk.v2.data.flutter.helper

import app.log.TicketFilter2
import talnero.libraries.ticket.lib.data.model.TicketFilter

fun TicketFilter.toPGSPTicketFilter() : TicketFilter2 {
    return TicketFilter2(id, name, default, advanced)
}

fun TicketFilter2.toTicketFilter() : TicketFilter {
    return TicketFilter(id, name, isDefault, advanced, null)
}
