/*
 * Wraps one optional requested-item detail for kotlinx.serialization decoding; the nested type
 * pairs the item and its ids with attachments.
 */
package talnero.libraries.ticket.lib.data.datasource.remote.model.servicerequest

import kotlinx.serialization.json.JsonObject
import talnero.libraries.common.business.data.datasource.remote.model.AttachmentApiModel
import kotlinx.serialization.Serializable

@Serializable
data class RequestedItemDetailResponseModel(
    val requestedItem: RequestedItemDetailApiModel?
) {
    /**
     * Here customFields is a raw JsonObject, unlike the typed list in RequestedItemApiModel, so
     * any JSON object decodes into it without a fixed schema.
     */
    @Serializable
    data class RequestedItemDetailApiModel(
        val customFields: JsonObject?,
        val id: Long?,
        val item: RequestedItemApiModel?,
        val itemId: Long?,
        val attachments: List<AttachmentApiModel>?
    )
}
