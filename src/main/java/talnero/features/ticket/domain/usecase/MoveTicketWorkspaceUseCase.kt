/*
 * Moves a list of tickets into a workspace through the repository, with an optional group and
 * responder, and hands server-side HTTP failures to an error parser.
 */
package talnero.features.ticket.domain.usecase

import talnero.features.ticket.data.repository.TicketRepository
import talnero.features.ticket.domain.usecase.actions.util.LantaRixErrorParser
import talnero.libraries.core.domain.usecase.UseCase
import talnero.libraries.httpclient2.exception.HttpClient2Exception
import kotlinx.coroutines.CoroutineDispatcher

class MoveTicketWorkspaceUseCase(
    dispatcher: CoroutineDispatcher,
    private val ticketRepository: TicketRepository,
    private val lantaRixErrorParser: LantaRixErrorParser,
) : UseCase<MoveTicketWorkspaceUseCase.Param, Unit>(dispatcher) {

    override suspend fun execute(param: Param) {
        // Only ServerException is caught, so any other exception from the repository reaches the
        // caller unchanged.
        try {
            ticketRepository.moveTicketWorkspace(
                param.ids, param.workspaceId, param.groupId, param.responderId
            )
        } catch (e: HttpClient2Exception.ServerException) {
            lantaRixErrorParser.parseError(e)
        }
    }

    /**
     * groupId and responderId may be null and are passed to the repository as they are.
     */
    data class Param(
        val ids: List<Long>,
        val workspaceId: Long,
        val groupId: Long?,
        val responderId: Long?
    )
}
