/*
 * Fetches the details of one ticket template by its id from the ticket repository, with the
 * dispatcher handed to the UseCase base class.
 */
package talnero.features.ticket.domain.usecase.formtemplate

import talnero.features.ticket.data.model.form.TicketTemplateDetails
import talnero.features.ticket.data.repository.TicketRepository
import talnero.libraries.core.domain.usecase.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class GetTicketTemplateDetailsUseCase(
    dispatcher: CoroutineDispatcher,
    private val ticketRepository: TicketRepository
) : UseCase<GetTicketTemplateDetailsUseCase.Param, TicketTemplateDetails>(dispatcher) {

    data class Param(val templateId: Long)

    /**
     * Only templateId is passed on, and the id is not checked here.
     */
    override suspend fun execute(param: Param): TicketTemplateDetails = ticketRepository.getTicketTemplateDetails(param.templateId)
}
