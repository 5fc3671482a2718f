/*
 * Wraps one agent-side service catalog detail in a new ServiceCatalogRequestItemViewModel whose
 * primary item is built by ServiceCatalogRequestItemForAgentMapper; map only forwards to
 * mapToRequestItem.
 */
package servicecatalog.mapper

import app.servicecatalog.viewmodel.ServiceCatalogRequestItemViewModel
import talnero.features.ticket.data.model.servicecatalog.ServiceCatalogForAgentDetails
import talnero.libraries.core.ui.mapper.DispatchedMapper
import kotlinx.coroutines.CoroutineDispatcher

class ServiceCatalogForAgentMapper(
    private val serviceCatalogRequestItemForAgentMapper: ServiceCatalogRequestItemForAgentMapper,
    dispatcher: CoroutineDispatcher
) : DispatchedMapper<ServiceCatalogForAgentDetails, ServiceCatalogRequestItemViewModel>(dispatcher) {

    override suspend fun map(input: ServiceCatalogForAgentDetails): ServiceCatalogRequestItemViewModel =
        mapToRequestItem(input)

    private suspend fun mapToRequestItem(input: ServiceCatalogForAgentDetails): ServiceCatalogRequestItemViewModel =
        ServiceCatalogRequestItemViewModel().apply {
            // Unlike the list mapper, this passes true, so the nested field mapping is told it may
            // show the requester and request-for fields.
            primaryItem = serviceCatalogRequestItemForAgentMapper.invoke(
                ServiceCatalogRequestItemForAgentMapper.Input(
                    input,
                    true
                )
            )
        }
}
