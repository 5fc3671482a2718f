/*
 * Holds one requested catalog item from a ticket's detail, decoded with kotlinx.serialization,
 * along with its visibility flags, quantity, cost, delivery time, field entries and attachments.
 */
package talnero.features.supportportal.data.datasource.remote.model.ticket.detail.requesteditem

import talnero.features.supportportal.data.datasource.remote.model.ticket.detail.TicketAttachmentApiModel
import kotlinx.serialization.Serializable

/**
 * Only the three ids are non-null and have no defaults, so a payload that lacks any of them fails
 * to decode. The fields list may also contain null entries.
 */
@Serializable
data class RequestedCatalogItemApiModel(
    val id: Long,
    val itemId: Long,
    val serviceRequestId: Long,
    val name: String?,
    val description: String?,
    val shortDescription: String?,
    val stage: String?,
    val active: Boolean?,
    val isQuantityVisible: Boolean?,
    val quantity: Int?,
    val isCostVisible: Boolean?,
    val cost: Double?,
    val isDeliveryTimeVisibility: Boolean?,
    val deliveryTime: Int?,
    val loaned: Boolean?,
    val fields: List<RequestedCatalogItemFieldApiModel?>?,
    val attachments: List<TicketAttachmentApiModel>?
)
