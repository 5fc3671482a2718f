/*
 * An exception that pairs failed ticket IDs with a non-null message, which is also passed to
 * Exception.
 */
package talnero.features.ticket.domain.model

data class PickUpTicketsError(
    val failedTicketIDs: List<Long>,
    override val message: String
) : Exception(message)
