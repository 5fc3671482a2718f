/*
 * Fetches the details of one service item and swaps its custom fields for the output of the
 * form-field integration use case. Every other field of the details is kept as the repository
 * returned it, through copy.
 */
package talnero.features.ticket.domain.usecase.servicecatalog

import talnero.features.ticket.data.model.servicecatalog.ServiceCatalogForAgentDetails
import talnero.features.ticket.data.repository.ServiceCatalogRepository
import talnero.libraries.core.domain.model.getOrThrow
import talnero.libraries.core.domain.usecase.UseCase
import talnero.libraries.form.lib.domain.usecase.FormFieldTypeIntegrationUseCase
import talnero.libraries.ticket.lib.data.model.servicecatalog.ServiceCatalogFormField
import kotlinx.coroutines.CoroutineDispatcher

class ServiceCatalogForAgentDetailsUseCase(
    dispatcher: CoroutineDispatcher,
    private val serviceCatalogRepository: ServiceCatalogRepository,
    private val formFieldTypeIntegrationUseCase: FormFieldTypeIntegrationUseCase<ServiceCatalogFormField>,
) : UseCase<ServiceCatalogForAgentDetailsUseCase.Param, ServiceCatalogForAgentDetails>(dispatcher) {
    override suspend fun execute(params: Param): ServiceCatalogForAgentDetails {
        val serviceCatalogDetails = serviceCatalogRepository.getServiceCatalogDetails(params.serviceItemId)

        val serviceCatalogFormFields = formFieldTypeIntegrationUseCase(
            serviceCatalogDetails.customFields
        ).getOrThrow()

        return serviceCatalogDetails.copy(
            customFields = serviceCatalogFormFields
        )
    }

    /**
     * Only the item id is needed, since the details request has no paging.
     */
    data class Param(val serviceItemId: Long)
}
