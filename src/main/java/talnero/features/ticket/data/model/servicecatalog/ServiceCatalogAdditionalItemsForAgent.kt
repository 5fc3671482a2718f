/*
 * Bundles a list of additional catalog item details with its paging metadata.
 */
package talnero.features.ticket.data.model.servicecatalog

data class ServiceCatalogAdditionalItemsForAgent(
    val additionalItems: List<ServiceCatalogForAgentDetails>,
    val meta: ServiceCatalogAdditionalItemsForAgentMeta
)
