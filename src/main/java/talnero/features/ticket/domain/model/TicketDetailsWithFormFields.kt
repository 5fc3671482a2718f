/*
 * Bundles agent ticket details with their form field list so both travel as one value.
 */
package talnero.features.ticket.domain.model

import talnero.features.ticket.data.model.TicketAgentFormField
import talnero.features.ticket.data.model.detail.TicketDetailsAgent

data class TicketDetailsWithFormFields(
    val ticketDetails: TicketDetailsAgent,
    val formFields: List<TicketAgentFormField>,
)
