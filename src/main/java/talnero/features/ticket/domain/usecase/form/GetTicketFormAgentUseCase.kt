/*
 * Loads the ticket form fields for a workspace in the current user's language and passes them
 * through the form field type integration step. The user detail lookup has to come first, because
 * its language is the locale that the repository request uses.
 */
package talnero.features.ticket.domain.usecase.form

import talnero.features.ticket.data.model.TicketAgentFormField
import talnero.features.ticket.data.repository.TicketRepository
import talnero.libraries.core.domain.model.getOrThrow
import talnero.libraries.core.domain.usecase.UseCase
import talnero.libraries.form.lib.domain.usecase.FormFieldTypeIntegrationUseCase
import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor
import kotlinx.coroutines.CoroutineDispatcher

class GetTicketFormAgentUseCase(
    dispatcher: CoroutineDispatcher,
    private val ticketRepository: TicketRepository,
    private val formFieldTypeIntegrationUseCase: FormFieldTypeIntegrationUseCase<TicketAgentFormField>,
    private val userInteractor: AuthenticatedUserInteractor,
) : UseCase<GetTicketFormAgentUseCase.Param, List<TicketAgentFormField>>(dispatcher) {
    override suspend fun execute(param: Param): List<TicketAgentFormField> {
        val locale = userInteractor.getCurrentUserDetail().language

        val ticketForm = ticketRepository.getTicketFormFields(param.workspaceId, locale)
        // getOrThrow turns a failed integration result into an exception, so execute returns only
        // an integrated list.
        return formFieldTypeIntegrationUseCase(ticketForm).getOrThrow()
    }

    data class Param(val workspaceId: Long?)
}
