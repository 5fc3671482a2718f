/*
 * Applies an agent/group quick action to one ticket by sending its id and a QuickAction.AgentGroup
 * of the group and agent ids to the repository's quickAction. A ServerException from that call
 * goes to QuickActionAgentErrorParser, and other exceptions propagate unchanged.
 */
package talnero.features.ticket.domain.usecase.actions

import talnero.features.ticket.data.model.QuickAction
import talnero.features.ticket.data.repository.TicketRepository
import talnero.features.ticket.domain.usecase.actions.util.QuickActionAgentErrorParser
import talnero.libraries.core.domain.usecase.UseCase
import talnero.libraries.httpclient2.exception.HttpClient2Exception
import kotlinx.coroutines.CoroutineDispatcher

class QuickActionAgentGroupUseCase(
    dispatcher: CoroutineDispatcher,
    private val ticketRepository: TicketRepository,
    private val quickActionAgentErrorParser: QuickActionAgentErrorParser
) : UseCase<QuickActionAgentGroupUseCase.Param, Unit>(dispatcher) {

    /**
     * groupID and agentID are nullable and go into QuickAction.AgentGroup as given, with no
     * defaulting here.
     */
    data class Param(val ticketID: Long, val groupID: Long?, val agentID: Long?)

    override suspend fun execute(param: Param) {
        try {
            ticketRepository.quickAction(
                param.ticketID,
                QuickAction.AgentGroup(param.groupID, param.agentID)
            )
        } catch (exception: HttpClient2Exception.ServerException) {
            // parseError never returns normally.
            quickActionAgentErrorParser.parseError(exception)
        }
    }
}
