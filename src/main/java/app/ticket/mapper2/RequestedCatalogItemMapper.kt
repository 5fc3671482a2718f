package app.ticket.mapper2

import app.ticket.mapper.RequesterFormMapper
import attachment.AttachmentMapper
import talnero.libraries.core.ui.mapper.DispatchedMapper
import talnero.libraries.ticket.lib.data.model.servicerequest.RequestedCatalogItem
import kotlinx.coroutines.CoroutineDispatcher
import ticket.viewmodel.RequestedItemViewModel
import ticket.viewmodel.TicketRequestedItemDetail

/**
 * Merges a list entry's display values with the catalog item's detail: description, form fields
 * and attachments.
 */
class RequestedCatalogItemMapper(
    private val requestedItemFormMapper: RequesterFormMapper,
    private val attachmentUiMapper: AttachmentMapper,
    dispatcher: CoroutineDispatcher
) : DispatchedMapper<RequestedCatalogItemMapper.Input, RequestedItemViewModel>(dispatcher) {

    override suspend fun map(input: Input): RequestedItemViewModel {
        // Attachments are mapped through their own mapper before the view model is built.
        val attachments = attachmentUiMapper.invoke(AttachmentMapper.Input(input.requestedCatalogItem.attachments))
        return RequestedItemViewModel(
            iconUrl = input.requestedListItem.iconUrl,
            requestedItemId = input.requestedCatalogItem.id,
            name = input.requestedListItem.name,
            description = input.requestedCatalogItem.description,
            isQuantityVisible = input.requestedListItem.isQuantityVisible,
            quantity = input.requestedListItem.quantity,
            isCostVisible = input.requestedListItem.isCostVisible,
            cost = input.requestedListItem.cost,
            stage = input.requestedListItem.stage,
            fields = requestedItemFormMapper.invoke(RequesterFormMapper.Input(input.requestedCatalogItem.fields)),
            attachments = attachments
        )
    }

    data class Input(
        val requestedCatalogItem: RequestedCatalogItem,
        val requestedListItem: TicketRequestedItemDetail.Agent2
    )
}
