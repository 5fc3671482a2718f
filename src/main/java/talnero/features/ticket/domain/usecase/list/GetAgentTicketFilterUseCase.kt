/*
 * Fetches the ticket filters available to the agent from the ticket repository and returns them
 * unchanged, needing no input; the dispatcher is passed to the UseCase base.
 */
package talnero.features.ticket.domain.usecase.list

import talnero.features.ticket.data.repository.TicketRepository
import talnero.libraries.core.domain.usecase.UseCase
import talnero.libraries.ticket.lib.data.model.TicketFilter
import kotlinx.coroutines.CoroutineDispatcher

class GetAgentTicketFilterUseCase(
	dispatcher: CoroutineDispatcher,
	private val ticketRepository: TicketRepository
) : UseCase<Unit, List<TicketFilter>>(dispatcher) {

	override suspend fun execute(input: Unit): List<TicketFilter> {
		return ticketRepository.getTicketFiltersForAgent()
	}
}
