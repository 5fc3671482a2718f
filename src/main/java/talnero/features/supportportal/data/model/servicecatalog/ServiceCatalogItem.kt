/*
 * Holds one catalog entry's summary for a list, with cost and delivery time allowed to be null.
 */
package talnero.features.supportportal.data.model.servicecatalog

data class ServiceCatalogItem(
    val id: Long,
    val name: String,
    val shortDescription: String,
    val costForPortal: String?,
    val iconName: String,
    val iconURL: String,
    val deliveryTimeForPortal: Long?,
    val categoryId: Long
)
