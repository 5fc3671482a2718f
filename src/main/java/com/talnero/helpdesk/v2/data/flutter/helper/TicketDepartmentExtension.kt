/*
 * Converts ticket filters to departments and back, carrying id and name.
 */
package com.talnero.helpdesk.v2.data.flutter.helper

import app.log.TicketDepartment
import talnero.libraries.ticket.lib.data.model.TicketFilter

fun TicketFilter.toPGSPTicketDepartment() : TicketDepartment {
    // A non-numeric filter id becomes department id 0.
    return TicketDepartment(id.toLongOrNull() ?: 0L, name)
}

fun TicketDepartment.toTicketFilter() : TicketFilter {
    return TicketFilter(id.toString(), name, false, false, null)
}
