package com.talnero.helpdesk.v2.data.flutter.helper

import bridge.PGSPTicketFilter
import talnero.libraries.ticket.lib.data.model.TicketFilter

fun TicketFilter.toPGSPTicketFilter() : PGSPTicketFilter {
    return PGSPTicketFilter(id, name, default, advanced)
}

fun PGSPTicketFilter.toTicketFilter() : TicketFilter {
    // The fifth argument is always null, so a round trip drops it.
    return TicketFilter(id, name, isDefault, advanced, null)
}
