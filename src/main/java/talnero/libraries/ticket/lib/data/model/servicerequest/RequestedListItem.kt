/*
 * Immutable record of one requested item in a service request, tied to its ticket, request and
 * item ids, with optional stage, cost, remarks and date range.
 */
package talnero.libraries.ticket.lib.data.model.servicerequest

import java.time.ZonedDateTime

data class RequestedListItem(
    val id: Long,
    val cost: String?,
    val stage: RequestedItemStage?,
    val stageName: String?,
    val quantity: Int,
    val serviceRequestId: Long,
    val ticketId: Long,
    val itemId: Long,
    val documentFulfilled: Boolean,
    val isParent: Boolean,
    val item: Item?,
    val remarks: String?,
    val fromDate: ZonedDateTime?,
    val toDate: ZonedDateTime?
)
