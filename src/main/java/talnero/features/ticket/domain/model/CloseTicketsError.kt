/*
 * An exception that keeps two lists of ticket IDs apart, and compares by both lists.
 */
package talnero.features.ticket.domain.model

data class CloseTicketsError(
    val failedBrTicketIDs: List<Long>,
    val failedTicketIDs: List<Long>,
) : Exception()
