/*
 * Pairs one ticket with its list of form fields.
 */
package talnero.features.supportportal.data.model.ticket.detail

data class TicketDetailSupportPortal(
    val ticketSupportPortal: TicketSupportPortal,
    val formFieldList: List<TicketFormField>
)
