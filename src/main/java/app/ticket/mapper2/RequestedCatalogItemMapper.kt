/*
 * Builds the detail view model for one requested catalog item by combining the full catalog item
 * record with the list row data already known for that item. The id, description, form fields and
 * attachments come from the catalog item, while the icon, name, quantity, cost and stage come from
 * the list row. Fields and attachments are converted by the two injected mappers before the view
 * model is assembled.
 */
package app.ticket.mapper2

import app.ticket.mapper.RequesterFormMapper
import attachment.AttachmentMapper
import talnero.libraries.core.ui.mapper.DispatchedMapper
import talnero.libraries.ticket.lib.data.model.servicerequest.RequestedCatalogItem
import kotlinx.coroutines.CoroutineDispatcher
import ticket.viewmodel.RequestedItemViewModel
import ticket.viewmodel.TicketRequestedItemDetail

class RequestedCatalogItemMapper(
    private val requestedItemFormMapper: RequesterFormMapper,
    private val attachmentUiMapper: AttachmentMapper,
    dispatcher: CoroutineDispatcher
) : DispatchedMapper<RequestedCatalogItemMapper.Input, RequestedItemViewModel>(dispatcher) {

    /**
     * The attachment mapper runs first so its result can be passed as the last constructor
     * argument, and the form fields are mapped inline.
     */
    override suspend fun map(input: Input): RequestedItemViewModel {
        val attachments = attachmentUiMapper.invoke(AttachmentMapper.AttachmentInput(input.requestedCatalogItem.attachments))
        // Arguments are positional, so their order must follow the view model constructor's
        // parameter order.
        return RequestedItemViewModel(
            input.requestedListItem.iconUrl,
            input.requestedCatalogItem.id,
            input.requestedListItem.name,
            input.requestedCatalogItem.description,
            input.requestedListItem.isQuantityVisible,
            input.requestedListItem.quantity,
            input.requestedListItem.isCostVisible,
            input.requestedListItem.cost,
            input.requestedListItem.stage,
            requestedItemFormMapper.invoke(RequesterFormMapper.RequesterFormInput(input.requestedCatalogItem.fields)),
            attachments as List<*>
        )
    }

    /**
     * Both parts describe the same requested item, and the id is taken from requestedCatalogItem,
     * not from the list row.
     */
    data class Input(
        val requestedCatalogItem: RequestedCatalogItem,
        val requestedListItem: TicketRequestedItemDetail.TicketRequestedItemDetailAgent
    )
}
