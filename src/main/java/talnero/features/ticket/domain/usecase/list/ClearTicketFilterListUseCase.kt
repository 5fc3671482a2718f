/*
 * Asks the ticket repository to clear its ticket filter list, taking no input and handing the
 * dispatcher to the NonFailableUseCase base.
 */
package talnero.features.ticket.domain.usecase.list

import talnero.features.ticket.data.repository.TicketRepository
import talnero.libraries.core.domain.usecase.NonFailableUseCase
import kotlinx.coroutines.CoroutineDispatcher

class ClearTicketFilterListUseCase(
    private val ticketRepository: TicketRepository,
    dispatcher: CoroutineDispatcher
) : NonFailableUseCase<Unit, Unit>(dispatcher) {

	override suspend fun execute(input: Unit): Unit {
		ticketRepository.clearTicketFilterList()
        // Unit is returned explicitly only to satisfy the declared output type.
        return Unit
	}
}
