/*
 * Has the same fields as ServiceCatalogItem, as a separate type that ServiceCatalogItems holds in
 * its list.
 */
package talnero.features.supportportal.data.model.servicecatalog

data class ServiceCatalogItemV2(
    val id: Long,
    val name: String,
    val shortDescription: String,
    val costForPortal: String?,
    val iconName: String,
    val iconURL: String,
    val deliveryTimeForPortal: Long?,
    val categoryId: Long
)
