/*
 * Holds the string resource ids for six ticket type names as @JvmField statics, so Java callers
 * read plain int fields with no getter or instance.
 */
package res

import com.talnero.helpdesk.R

/**
 * The string resources used by TicketType.
 */
object StringResources {
    @JvmField val ticketTypeCase = R.string.ticket_type_case
    @JvmField val ticketTypeIncident = R.string.ticket_type_incident
    @JvmField val ticketTypeIssue = R.string.ticket_type_issue
    @JvmField val ticketTypeQuery = R.string.ticket_type_query
    @JvmField val ticketTypeRequest = R.string.ticket_type_request
    @JvmField val ticketTypeServiceRequest = R.string.ticket_type_service_request
}
