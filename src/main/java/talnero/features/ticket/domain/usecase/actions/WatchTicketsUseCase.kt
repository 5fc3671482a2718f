/*
 * Adds each given user as a watcher of one ticket. It makes one repository call per user, runs the
 * calls concurrently and finishes only when all of them are done.
 */
package talnero.features.ticket.domain.usecase.actions

import talnero.features.ticket.data.repository.TicketRepository
import talnero.libraries.core.domain.usecase.UseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

class WatchTicketsUseCase(
    dispatcher: CoroutineDispatcher,
    private val ticketRepository: TicketRepository,
) : UseCase<WatchTicketsUseCase.Param, Unit>(dispatcher) {

    data class Param(val ticketID: Long, val userIds: List<Long>)

    override suspend fun execute(param: Param) {
        /**
         * The scope waits for every async child. If one watch call fails, the other calls are
         * cancelled and that failure reaches the caller. An empty user list makes no calls.
         */
        coroutineScope {
            param.userIds
                .map { userId -> async { ticketRepository.watchTicket(param.ticketID, userId) } }
                .awaitAll()
        }
    }
}
