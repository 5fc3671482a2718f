/*
 * Describes the JSON shape of one service catalog item response for kotlinx.serialization, where
 * the wrapper holds one item that nests config, icon and custom-field models.
 */
package talnero.features.ticket.data.datasource.remote.model.response.servicecatalog

import kotlinx.serialization.Serializable

/**
 * serviceItem is non-nullable with no default, so a response that lacks it or sends null fails to
 * decode instead of yielding an empty wrapper.
 */
@Serializable
data class ServiceCatalogDetailApiModel(
    val serviceItem: ServiceItemApiModel
) {

    /**
     * No property has a default, so under default Json settings every key must be present even
     * though each value may be null; customFields allows both a null list and null entries.
     */
    @Serializable
    data class ServiceItemApiModel(
        val id: Long?,
        val createdAt: String?,
        val updatedAt: String?,
        val name: String?,
        val displayId: Long?,
        val categoryId: Long?,
        val productId: Long?,
        val quantity: Int?,
        val deleted: Boolean?,
        val iconName: String?,
        val groupVisibility: Int?,
        val agentGroupVisibility: Int?,
        val itemType: Int?,
        val ciTypeId: Long?,
        val visibility: Int?,
        val workspaceId: Long?,
        val costVisibility: Boolean?,
        val deliveryTime: Int?,
        val deliveryTimeVisibility: Boolean?,
        val allowAttachments: Boolean?,
        val isBundle: Boolean?,
        val createChild: Boolean?,
        val configs: ConfigsApiModel?,
        val description: String?,
        val shortDescription: String?,
        val descUnHtml: String?,
        val customFields: List<SRField?>?,
        val iconUrl: String?,
        val cost: String?,
        val allowQuantity: Boolean?,
        val attachmentMandatory: Boolean?,
        val mandatory: Boolean?,
        val iconDetail: IconDetailApiModel?
    )

    @Serializable
    data class ConfigsApiModel(
        val attachmentMandatory: Boolean?,
        val subject: String?,
        val autoGenDocument: Boolean?,
    )

    @Serializable
    data class IconDetailApiModel(
        val name: String?,
        val type: String?,
        val url: String?
    )

    /**
     * Holds paging counts; every one may be null.
     */
    @Serializable
    data class MetaApiModel(
        val currentPage: Long?,
        val totalItems: Long?,
        val totalPages: Long?
    )
}
