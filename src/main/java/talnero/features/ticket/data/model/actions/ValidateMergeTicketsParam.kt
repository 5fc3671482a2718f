/*
 * Holds one primary ticket ID and a list of other ticket IDs.
 */
package talnero.features.ticket.data.model.actions

data class ValidateMergeTicketsParam(
    val primaryTicketId: Long,
    val ticketsToBeMergedIds: List<Long>
)
