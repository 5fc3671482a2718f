/*
 * Pairs ticket filters with metadata, which may be absent (null).
 */
package talnero.libraries.ticket.lib.data.model

data class TicketFilterResponse(
    val ticketFilters: List<TicketFilter>,
    val meta: TicketFilterMeta?
)
