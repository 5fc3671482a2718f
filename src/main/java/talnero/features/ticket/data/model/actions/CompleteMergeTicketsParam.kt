/*
 * Holds a merge request: the primary ticket id, the ids to merge, and a note and privacy flag for
 * each side.
 */
package talnero.features.ticket.data.model.actions

data class CompleteMergeTicketsParam(
    val primaryTicketId: Long,
    val noteForPrimaryTicket: String,
    val isPrivateNoteForPrimaryTicket: Boolean,
    val ticketsToBeMergedIds: List<Long>,
    val noteForTicketsToBeMerged: String,
    val isPrivateNoteForTicketsToBeMerged: Boolean
)
