/*
 * Turns a list of agent-side service catalog details into a map from display ID text to item
 * detail view models. Each entry is built by ServiceCatalogRequestItemForAgentMapper with the
 * requester flag set to false.
 */
package servicecatalog.mapper

import app.servicecatalog.viewmodel.ServiceCatalogItemDetailViewModel
import talnero.features.ticket.data.model.servicecatalog.ServiceCatalogForAgentDetails
import talnero.libraries.core.ui.mapper.DispatchedMapper
import kotlinx.coroutines.CoroutineDispatcher

class ServiceCatalogForAgentListMapper(
    private val serviceCatalogRequestItemForAgentMapper: ServiceCatalogRequestItemForAgentMapper,
    dispatcher: CoroutineDispatcher
) : DispatchedMapper<List<ServiceCatalogForAgentDetails>, Map<String, ServiceCatalogItemDetailViewModel>>(dispatcher) {

    override suspend fun map(input: List<ServiceCatalogForAgentDetails>): Map<String, ServiceCatalogItemDetailViewModel> {
        // associate keeps the last entry when two details share a display ID, and an empty list
        // gives an empty map.
        return input.associate { serviceCatalogForAgentDetail ->
            serviceCatalogForAgentDetail.displayId.toString() to serviceCatalogRequestItemForAgentMapper.invoke(
                ServiceCatalogRequestItemForAgentMapper.Input(serviceCatalogForAgentDetail, false)
            )
        }
    }
}
