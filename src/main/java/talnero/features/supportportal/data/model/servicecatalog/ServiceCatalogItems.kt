/*
 * Groups ServiceCatalogItemV2 entries with a ServiceCatalogMeta that may be null.
 */
package talnero.features.supportportal.data.model.servicecatalog

data class ServiceCatalogItems(
    val catalogItems: List<ServiceCatalogItemV2>,
    val meta: ServiceCatalogMeta?
)
