/*
 * Parcelable requested-item detail in two forms: a requester form wrapping a
 * RequestedItemViewModel, and an agent form with display strings, visibility flags for cost and
 * quantity, and the numeric item id.
 */
package ticket.viewmodel

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class TicketRequestedItemDetail : Parcelable {

    @Parcelize
    data class TicketRequestedItemDetailRequester(val ticketDetailRequestedItemViewModel: RequestedItemViewModel) : TicketRequestedItemDetail()

    @Parcelize
    data class TicketRequestedItemDetailAgent(
        val cost: String,
        val quantity: String,
        val isCostVisible: Boolean,
        val isQuantityVisible: Boolean,
        val name: String,
        val iconUrl: String,
        val stage: String,
        val requestedItemId: Long
    ) : TicketRequestedItemDetail()
}
