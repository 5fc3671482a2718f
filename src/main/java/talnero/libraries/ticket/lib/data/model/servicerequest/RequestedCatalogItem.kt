/*
 * Immutable model of a catalog item requested in a service request, with its item and request ids,
 * field values and attachments.
 */
package talnero.libraries.ticket.lib.data.model.servicerequest

import talnero.libraries.common.business.data.model.Attachment
import talnero.libraries.ticket.lib.data.datasource.remote.model.requesteditem.RequestedCatalogItemField

/**
 * Quantity, cost and delivery time are nullable, so each can be absent whatever its paired
 * visibility flag says.
 */
data class RequestedCatalogItem(
    val id: Long,
    val itemId: Long,
    val serviceRequestId: Long,
    val name: String,
    val description: String,
    val shortDescription: String,
    val stage: String?,
    val active: Boolean,
    val isQuantityVisible: Boolean,
    val quantity: Int?,
    val isCostVisible: Boolean,
    val cost: Double?,
    val isDeliveryTimeVisibility: Boolean,
    val deliveryTime: Int?,
    val fields: List<RequestedCatalogItemField>,
    val attachments: List<Attachment>,
)
