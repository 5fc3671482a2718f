/*
 * Holds the details of one service catalog item as a single immutable value, including its list of
 * form fields, with no logic of its own.
 */
package talnero.features.ticket.data.model.servicecatalog

import talnero.libraries.ticket.lib.data.model.servicecatalog.ServiceCatalogFormField

/**
 * As a data class it compares, hashes and prints by all thirty-one constructor values, so two
 * items differing only in customFields are unequal. Use copy() to change one field. Only the
 * nullable-typed fields can be null.
 */
data class ServiceCatalogForAgentDetails(
    val id: Long,
    val name: String,
    val displayId: Long,
    val categoryId: Long?,
    val productId: Long?,
    val quantity: Int,
    val deleted: Boolean,
    val iconName: String?,
    val groupVisibility: Int?,
    val agentGroupVisibility: Int?,
    val itemType: Int?,
    val ciTypeId: Long?,
    val visibility: Int?,
    val workspaceId: Long?,
    val costVisibility: Boolean,
    val deliveryTime: Int?,
    val deliveryTimeVisibility: Boolean,
    val allowAttachments: Boolean,
    val isBundle: Boolean,
    val createChild: Boolean,
    val subject: String?,
    val autoGenDocument: Boolean,
    val description: String?,
    val shortDescription: String?,
    val descUnHtml: String?,
    val customFields: List<ServiceCatalogFormField>,
    val iconUrl: String?,
    val cost: String?,
    val allowQuantity: Boolean,
    val attachmentMandatory: Boolean,
    val mandatory: Boolean
)
