/*
 * Pairs a list of additional items with a ServiceCatalogMeta value, and neither field may be null.
 */
package talnero.features.supportportal.data.model.servicecatalog

data class ServiceCatalogAdditionalItemsResponse(
    val additionalItems: List<ServiceCatalogAdditionalItem>,
    val meta: ServiceCatalogMeta,
)
