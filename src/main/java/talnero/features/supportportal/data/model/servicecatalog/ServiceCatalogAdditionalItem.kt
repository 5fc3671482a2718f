/*
 * Immutable holder for one additional catalog item; its generated equality compares all nine
 * fields, and only cost may be null.
 */
package talnero.features.supportportal.data.model.servicecatalog

data class ServiceCatalogAdditionalItem(
    val id: Long,
    val displayId: Long,
    val name: String,
    val description: String,
    val quantityVisibility: Boolean,
    val iconUrl: String,
    val shortDescription: String,
    val cost: String?,
    val mandatory: Boolean,
)
