/*
 * Declares the serializable shape of a requested-items response, with metadata and nested item, CI
 * type, icon, item type, product and stage models, so that kotlinx.serialization decodes the whole
 * tree in one pass.
 */
package talnero.libraries.ticket.lib.data.datasource.remote.model.servicerequest

import kotlinx.serialization.Serializable

/**
 * Every property is nullable and has no default. An explicit JSON null decodes fine, but an absent
 * key is accepted only if the Json instance allows missing nullable fields.
 */
@Serializable
data class RequestedItemListResponse(
    val meta: Meta?,
    val requestedItems: List<RequestedListItemApiModel>?
) {
    @Serializable
    data class Meta(
        val consumableCiTypeId: Long?,
        val eSignatureLimitReached: Boolean?,
        val hardwareCiTypeId: Long?
    )

    /**
     * Cost and both dates stay raw strings, so no number or date parsing happens during decoding.
     */
    @Serializable
    data class RequestedListItemApiModel(
        val cost: String?,
        val documentFulfilled: Boolean?,
        val fromDate: String?,
        val id: Long?,
        val isParent: Boolean?,
        val item: ItemApiModel?,
        val itemId: Long?,
        val quantity: Int?,
        val remarks: String?,
        val serviceRequestId: Long?,
        val stage: StageApiModel?,
        val ticketId: Long?,
        val toDate: String?
    ) {
        @Serializable
        data class ItemApiModel(
            val ciType: CiTypeApiModel?,
            val costVisibility: Boolean?,
            val deleted: Boolean?,
            val displayId: Long?,
            val iconDetail: IconDetailApiModel?,
            val id: Long?,
            val itemType: ItemTypeApiModel?,
            val name: String?,
            val product: ProductApiModel?,
            val quantityVisibility: Boolean?,
            val workspaceId: Long?
        ) {

            @Serializable
            data class CiTypeApiModel(
                val id: Long?,
                val isConsumable: Boolean?,
                val label: String?,
                val name: String?
            )

            @Serializable
            data class IconDetailApiModel(
                val name: String?,
                val type: String?,
                val url: String?
            )

            @Serializable
            data class ItemTypeApiModel(
                val id: Long?,
                val name: String?
            )

            @Serializable
            data class ProductApiModel(
                val id: Long?,
                val name: String?
            )

        }

        /**
         * Stage ids are Int, unlike the Long ids elsewhere, so a stage id beyond Int range makes
         * decoding fail.
         */
        @Serializable
        data class StageApiModel(
            val id: Int?,
            val name: String?
        )

    }

}
