/*
 * Takes a ticket id as a plain Long and returns the watcher ids the repository reports for it,
 * with no extra handling.
 */
package talnero.features.ticket.domain.usecase

import talnero.features.ticket.data.repository.TicketRepository
import talnero.libraries.core.domain.usecase.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class GetWatcherIdsUseCase(
    dispatcher: CoroutineDispatcher,
    private val ticketRepository: TicketRepository
) : UseCase<Long, List<Long>>(dispatcher) {

    override suspend fun execute(param: Long) = ticketRepository.getWatcherIds(param)
}
