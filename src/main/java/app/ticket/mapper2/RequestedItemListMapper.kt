/*
 * Turns a list of requested items into one row view model per item, in input order. Item details
 * are read defensively, and each cost is prefixed with the currency symbol taken from the user
 * interactor.
 */
package app.ticket.mapper2

import com.talnero.helpdesk.domain.user.interactor.UserInteractor
import talnero.libraries.core.ui.mapper.DispatchedMapper
import talnero.libraries.ticket.lib.data.model.servicerequest.RequestedListItem
import kotlinx.coroutines.CoroutineDispatcher
import ticket.viewmodel.RequestedItemViewModel

class RequestedItemListMapper(
    dispatcher: CoroutineDispatcher,
    private val userInteractor: UserInteractor
) : DispatchedMapper<RequestedItemListMapper.Input, List<RequestedItemViewModel>>(dispatcher) {

    override suspend fun map(input: Input): List<RequestedItemViewModel> {
        return input.requestedItems.map { requestedItem ->
            RequestedItemViewModel().apply {
                // The nested item may be null; then the icon and name stay null and both
                // visibility flags fall back to false.
                iconUrl = requestedItem.item?.iconDetail?.url
                name = requestedItem.item?.name
                isQuantityVisible = requestedItem.item?.quantityVisibility ?: false
                quantity = requestedItem.quantity.toString()
                isCostVisible = requestedItem.item?.costVisibility ?: false
                stage = requestedItem.stageName
                // Plain string concatenation, so a symbol "$" and a cost of 12.5 give "$12.5"; the
                // symbol is fetched again for every item.
                cost = userInteractor.getCurrencySymbol() + requestedItem.cost
                requestedItemId = requestedItem.id
            }
        }
    }

    data class Input(
        val requestedItems: List<RequestedListItem>
    )
}
