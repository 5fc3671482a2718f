/*
 * Stores a list of ticket IDs, a separate failed count and a MoveErrorCode; the list is carried
 * inside LantaRixError.
 */
package talnero.features.ticket.domain.model

data class MoveError(
    val failedTicketIDs: List<Long>,
    val failedCount: Int,
    val code: MoveErrorCode
)
