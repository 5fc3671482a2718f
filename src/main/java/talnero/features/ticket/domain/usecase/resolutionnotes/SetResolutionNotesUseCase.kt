/*
 * Saves a ticket's resolution notes through the repository and turns a server failure into the
 * parser's domain error. The dispatcher is only handed to the UseCase base. Other exceptions pass
 * through unchanged.
 */
package talnero.features.ticket.domain.usecase.resolutionnotes

import talnero.features.ticket.data.repository.TicketRepository
import talnero.features.ticket.domain.usecase.resolutionnotes.util.ResolutionNotesErrorParser
import talnero.libraries.core.domain.usecase.UseCase
import talnero.libraries.httpclient2.exception.HttpClient2Exception
import kotlinx.coroutines.CoroutineDispatcher

class SetResolutionNotesUseCase(
    dispatcher: CoroutineDispatcher,
    private val ticketRepository: TicketRepository,
    private val resolutionNotesErrorParser: ResolutionNotesErrorParser
) : UseCase<SetResolutionNotesUseCase.Param, Unit>(dispatcher) {

    override suspend fun execute(param: Param): Unit = try {
        ticketRepository.setResolutionNotes(param.ticketId, param.resolutionNotes)
        // Gives the try branch the type Unit, so both branches of the expression body match the
        // declared return type.
        Unit
    } catch (e: HttpClient2Exception.ServerException) {
        // parseError returns Nothing, so this branch always throws and never yields a value.
        resolutionNotesErrorParser.parseError(e)
    }

    data class Param(val ticketId: Long, val resolutionNotes: String?)
}
