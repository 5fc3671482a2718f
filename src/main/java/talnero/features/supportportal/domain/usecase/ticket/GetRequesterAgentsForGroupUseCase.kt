/*
 * Looks up, for a requester, the agents linked to a group within a workspace by passing both ids
 * to the ticket repository and returning its list unchanged.
 */
package talnero.features.supportportal.domain.usecase.ticket

import talnero.features.supportportal.data.model.ticket.AgentForGroup
import talnero.features.supportportal.data.repository.TicketSupportPortalRepository
import talnero.libraries.core.domain.usecase.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class GetRequesterAgentsForGroupUseCase(
    dispatcher: CoroutineDispatcher,
    private val ticketSupportPortalRepository: TicketSupportPortalRepository
) : UseCase<GetRequesterAgentsForGroupUseCase.Param, List<AgentForGroup>>(
    dispatcher
) {

    override suspend fun execute(param: Param): List<AgentForGroup> {
        return ticketSupportPortalRepository.getAgentGroupRelationForRequester(param.groupId, param.workspaceId)
    }

    /**
     * Both ids may be null, and neither is checked here, so nulls reach the repository.
     */
    data class Param(val groupId: Long?, val workspaceId: Long?)
}
