/*
 * Loads the requester's create-ticket form for a workspace, runs its field list through the form
 * field type integration use case, and returns a copy of the form with the integrated fields in
 * place of the loaded ones.
 */
package talnero.features.supportportal.domain.usecase.ticket

import talnero.features.supportportal.data.model.ticket.createform.TicketCreateFormSupportPortal
import talnero.features.supportportal.data.model.ticket.detail.TicketFormField
import talnero.features.supportportal.data.repository.TicketSupportPortalRepository
import talnero.libraries.core.domain.model.getOrThrow
import talnero.libraries.core.domain.usecase.UseCase
import talnero.libraries.form.lib.domain.usecase.FormFieldTypeIntegrationUseCase
import kotlinx.coroutines.CoroutineDispatcher

class GetRequesterCreateTicketFormUseCase(
    dispatcher: CoroutineDispatcher,
    private val ticketSupportPortalRepository: TicketSupportPortalRepository,
    private val formFieldTypeIntegrationUseCase: FormFieldTypeIntegrationUseCase<TicketFormField>,
) : UseCase<GetRequesterCreateTicketFormUseCase.Input, TicketCreateFormSupportPortal>(
    dispatcher
)  {

    override suspend fun execute(input: Input): TicketCreateFormSupportPortal {
        val ticketCreateFormSupportPortal = ticketSupportPortalRepository.getTicketCreateFormForRequester(input.workspaceId)

        val formIntegrationResult = formFieldTypeIntegrationUseCase(ticketCreateFormSupportPortal.formFieldList)

        // getOrThrow turns a failed integration result into a thrown exception, so the call fails
        // rather than returning the form with its unintegrated fields; copy keeps every other form
        // property as loaded.
        return ticketCreateFormSupportPortal.copy(formFieldList = formIntegrationResult.getOrThrow())
    }

    /**
     * @param workspaceId for support portal.
     */
    data class Input(val workspaceId: Long?)
}
