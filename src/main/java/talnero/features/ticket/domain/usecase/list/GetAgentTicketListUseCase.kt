/*
 * Loads one page of the agent's ticket list from the repository, driven by a
 * GetAgentTicketListParam that bundles filter, sort and paging values.
 */
package talnero.features.ticket.domain.usecase.list

import talnero.features.ticket.data.repository.TicketRepository
import talnero.features.ticket.domain.usecase.list.model.GetAgentTicketListParam
import talnero.libraries.core.domain.usecase.UseCase
import talnero.libraries.ticket.lib.data.model.Ticket2
import kotlinx.coroutines.CoroutineDispatcher

class GetAgentTicketListUseCase(
    dispatcher: CoroutineDispatcher,
    private val ticketRepository: TicketRepository,
) : UseCase<GetAgentTicketListParam, List<Ticket2>>(dispatcher) {

    override suspend fun execute(param: GetAgentTicketListParam): List<Ticket2> {
        // The arguments are positional, so they must stay in the repository's order: filter id,
        // order by, order type, custom filter query hash, then page.
        return ticketRepository.getTicketListForAgent(
            param.filterId,
            param.orderBy,
            param.orderType,
            param.customFilterQueryHash,
            param.page
        )
    }
}
