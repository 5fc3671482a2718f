/*
 * Loads the list of ticket form templates from the ticket repository, with the dispatcher handed
 * to the UseCase base class.
 */
package talnero.features.ticket.domain.usecase.formtemplate

import talnero.features.ticket.data.repository.TicketRepository
import talnero.libraries.common.business.data.model.formtemplate.FormTemplate
import talnero.libraries.core.domain.usecase.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class GetTicketTemplatesUseCase(
    dispatcher: CoroutineDispatcher,
    private val ticketRepository: TicketRepository
) : UseCase<Unit, List<FormTemplate>>(dispatcher) {
    /**
     * The Unit parameter carries nothing, and the list comes straight from the repository with no
     * filtering or sorting here.
     */
    override suspend fun execute(param: Unit): List<FormTemplate> = ticketRepository.getTicketTemplates()
}
