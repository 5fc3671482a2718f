/*
 * Loads a catalog item's detail from the repository, then runs its form fields through the
 * form-field integration use case. It returns a copy of the detail with those fields replaced, so
 * the repository call must finish before the fields can be processed.
 */
package talnero.features.supportportal.domain.usecase.servicecatalog

import talnero.features.supportportal.data.model.servicecatalog.ServiceCatalogDetail
import talnero.features.supportportal.data.repository.ServiceCatalogSupportRepository
import talnero.libraries.core.domain.model.getOrThrow
import talnero.libraries.core.domain.usecase.UseCase
import talnero.libraries.form.lib.domain.usecase.FormFieldTypeIntegrationUseCase
import talnero.libraries.ticket.lib.data.model.servicecatalog.ServiceCatalogFormField
import kotlinx.coroutines.CoroutineDispatcher

class GetServiceCatalogDetailUseCase(
    private val serviceCatalogRepository: ServiceCatalogSupportRepository,
    private val formFieldTypeIntegrationUseCase: FormFieldTypeIntegrationUseCase<ServiceCatalogFormField>,
    dispatcher: CoroutineDispatcher
) : UseCase<GetServiceCatalogDetailUseCase.Input, ServiceCatalogDetail>(dispatcher) {

    override suspend fun execute(input: Input): ServiceCatalogDetail {
        val catalogDetails = serviceCatalogRepository.getServiceCatalogDetail(input.itemId)
        // copy replaces only fields and keeps every other property of the fetched detail;
        // getOrThrow unwraps the integration result, so a failure there propagates out of execute
        // instead of falling back to the raw fields.
        return catalogDetails.copy(fields = formFieldTypeIntegrationUseCase(catalogDetails.fields).getOrThrow())
    }

    data class Input(val itemId: Long)
}
