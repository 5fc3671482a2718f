/*
 * Describes one service catalog item as decoded from JSON by kotlinx.serialization, with a nested
 * category and a list of field models; SerialName maps JSON keys that differ from the property
 * names, such as those ending in a question mark.
 */
package talnero.features.supportportal.data.datasource.remote.model.servicecatalog

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default value, so default Json settings require every key to be present; only
 * id must also be non-null.
 */
@Serializable
data class ServiceCatalogDetailApiModel(
    val id: Long,
    val displayId: Long?,
    val name: String?,
    val description: String?,
    val quantityVisibility: Boolean?,
    val iconUrl: String?,
    val shortDescription: String?,
    val cost: String?,
    val deliveryTime: Long?,
    val attachmentVisibility: Boolean?,
    @SerialName("cc_enabled?")
    val ccEnabled: Boolean?,
    @SerialName("cc_only_company?")
    val ccOnlyCompany: Boolean?,
    val ciTypeId: Long?,
    @SerialName("package")
    val isPackage: Boolean?,
    @SerialName("loaned?")
    val loaned: Boolean?,
    val attachmentMandatory: Boolean?,
    val category: ServiceCatalogCategoryApiModel?,
    val fields: List<ServiceCatalogFieldApiModel>?
)
