/*
 * Builds the agent view of a service catalog item's additional items by converting the meta block
 * and running each service item through the details mapper, keeping only the items for which it
 * returns non-null.
 */
package talnero.features.ticket.data.datasource.remote.mapper.serviceCatalog

import talnero.features.ticket.data.datasource.remote.model.response.servicecatalog.ServiceCatalogAdditionalItemApiModel
import talnero.features.ticket.data.model.servicecatalog.ServiceCatalogAdditionalItemsForAgent
import talnero.libraries.core.ui.mapper.DispatchedMapper

import kotlinx.coroutines.CoroutineDispatcher

class ServiceCatalogAdditionalItemsForAgentMapper(
    dispatcher: CoroutineDispatcher,
    serviceCatalogDetailsApiMapper: ServiceCatalogDetailsApiMapper
) : DispatchedMapper<ServiceCatalogAdditionalItemApiModel, ServiceCatalogAdditionalItemsForAgent>(
    dispatcher
) {

    private val serviceCatalogDetailsApiMapper: ServiceCatalogDetailsApiMapper =
        serviceCatalogDetailsApiMapper

    /**
     * An absent serviceItems list gives an empty list. input.meta is passed to the meta converter
     * even when it is null.
     */
    override suspend fun map(input: ServiceCatalogAdditionalItemApiModel): ServiceCatalogAdditionalItemsForAgent {
        return ServiceCatalogAdditionalItemsForAgent(
            meta = ServiceCatalogForAgentMetaMapperKt.toDataModel(input.meta),
            additionalItems = input.serviceItems?.mapNotNull { serviceCatalogDetailsApiMapper(it) }
                ?: emptyList()
        )
    }
}
