/*
 * Bundles one ServiceCatalogItems value with a list of ServiceCatalogCategory entries.
 */
package talnero.features.supportportal.data.model.servicecatalog

data class ServiceCatalogItemsResponse(
    val items: ServiceCatalogItems,
    val categories: List<ServiceCatalogCategory>
)
