package com.talnero.helpdesk.v2.domain.ticket.util

/**
 * Only INC and REQ are renamed; SR, CASE, ISSUE and QUERY pass through unchanged.
 */
object TicketV2DomainUtil {
    // Maps the ticket type code returned by the API to the domain ticket type; unknown codes fall back to INCIDENT.
    fun getTicketType(ticketTypeApi: String) = when (ticketTypeApi) {
        "INC" -> "INCIDENT"
        "REQ" -> "REQUEST"
        "SR" -> "SR"
        "CASE" -> "CASE"
        "ISSUE" -> "ISSUE"
        "QUERY" -> "QUERY"
        else -> "INCIDENT"
    }
}
