/*
 * Picks up tickets through the repository and turns a server error from that call into whatever
 * parseError throws. Only HttpClient2Exception.ServerException is caught, and any other exception
 * leaves execute unchanged.
 */
package talnero.features.ticket.domain.usecase.actions

import talnero.features.ticket.data.repository.TicketRepository
import talnero.features.ticket.domain.usecase.actions.util.PickUpTicketsErrorParser
import talnero.libraries.core.domain.usecase.UseCase
import talnero.libraries.httpclient2.exception.HttpClient2Exception
import kotlinx.coroutines.CoroutineDispatcher

class PickUpTicketsUseCase constructor(
    dispatcher: CoroutineDispatcher,
    private val ticketRepository: TicketRepository,
    private val pickUpTicketsErrorParser: PickUpTicketsErrorParser
) : UseCase<PickUpTicketsUseCase.Param, Unit>(dispatcher) {

    data class Param(val ids: List<Long>)

    override suspend fun execute(param: Param) {
        /**
         * The try covers only the repository call, so a throw from parseError itself is not caught
         * here.
         */
        try {
            ticketRepository.pickUpTickets(param.ids)
        } catch (exception: HttpClient2Exception.ServerException) {
            // parseError never returns normally.
            pickUpTicketsErrorParser.parseError(exception)
        }
    }
}
