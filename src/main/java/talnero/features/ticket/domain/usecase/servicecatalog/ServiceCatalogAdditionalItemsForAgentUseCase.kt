/*
 * Loads one page of additional items for a service item from the repository, then passes each
 * item's custom fields through the form-field integration use case and returns the repository
 * result with only those fields replaced. Items are handled one after another, in list order,
 * inside the suspend execute that the UseCase base class runs with the given dispatcher.
 */
package talnero.features.ticket.domain.usecase.servicecatalog

import talnero.features.ticket.data.model.servicecatalog.ServiceCatalogAdditionalItemsForAgent
import talnero.features.ticket.data.repository.ServiceCatalogRepository
import talnero.libraries.core.domain.model.getOrThrow
import talnero.libraries.core.domain.usecase.UseCase
import talnero.libraries.form.lib.domain.usecase.FormFieldTypeIntegrationUseCase
import talnero.libraries.ticket.lib.data.model.servicecatalog.ServiceCatalogFormField
import kotlinx.coroutines.CoroutineDispatcher

class ServiceCatalogAdditionalItemsForAgentUseCase(
    dispatcher: CoroutineDispatcher,
    private val serviceCatalogRepository: ServiceCatalogRepository,
    private val formFieldTypeIntegrationUseCase: FormFieldTypeIntegrationUseCase<ServiceCatalogFormField>,
) : UseCase<ServiceCatalogAdditionalItemsForAgentUseCase.Param, ServiceCatalogAdditionalItemsForAgent>(dispatcher) {
    override suspend fun execute(params: Param): ServiceCatalogAdditionalItemsForAgent {
        val serviceCatalogAdditionalItems =
            serviceCatalogRepository.getServiceCatalogAdditionalItems(params.serviceItemId, params.page)

        return serviceCatalogAdditionalItems.copy(
            additionalItems = serviceCatalogAdditionalItems.additionalItems.map {
                val serviceCatalogFormFields = formFieldTypeIntegrationUseCase(
                    it.customFields
                ).getOrThrow()
                it.copy(customFields = serviceCatalogFormFields)
            }
        )
    }

    /**
     * The page value goes to the repository unchanged; no range check is made here.
     */
    data class Param(val serviceItemId: Long, val page: Int)
}
