/*
 * Builds an agent's view of a ticket plus its form fields by combining four use-case results in
 * one mapper. Ticket details, agent-group relations and watcher ids start together in one
 * coroutine scope. The form lookup has to wait for the ticket details, because it needs their
 * workspace id. If any getOrThrow call fails, the exception leaves coroutineScope and cancels the
 * other loads.
 */
package talnero.features.ticket.domain.usecase.detail

import talnero.features.ticket.domain.helper.mapper.TicketDetailsAgentWithFormFieldsMapper
import talnero.features.ticket.domain.model.TicketDetailsWithFormFields as TicketDetailsModel
import talnero.features.ticket.domain.usecase.GetWatcherIdsUseCase
import talnero.features.ticket.domain.usecase.form.GetTicketFormAgentUseCase
import talnero.libraries.common.business.domain.usecase.AgentsGroupsRelationUseCase
import talnero.libraries.core.domain.model.getOrDefault
import talnero.libraries.core.domain.model.getOrThrow
import talnero.libraries.core.domain.usecase.UseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class TicketDetailsAgentWithFormFieldsUseCase(
    dispatcher: CoroutineDispatcher,
    private val ticketDetailsAgentUseCase: TicketDetailsAgentUseCase,
    private val getTicketFormAgentUseCase: GetTicketFormAgentUseCase,
    private val agentsGroupsRelationUseCase: AgentsGroupsRelationUseCase,
    private val getWatcherIdsUseCase: GetWatcherIdsUseCase,
    private val ticketDetailsAgentWithFormFieldsMapper: TicketDetailsAgentWithFormFieldsMapper
) : UseCase<Long, TicketDetailsModel>(dispatcher) {

    /**
     * The Long parameter goes to both the details use case and the watcher use case.
     */
    override suspend fun execute(parameters: Long): TicketDetailsModel = coroutineScope {
        // Ticket details, agent-group relations and watcher ids are loaded concurrently
        val ticketDetailsAgentDeferred = async { ticketDetailsAgentUseCase(parameters).getOrThrow() }
        val agentsGroupsRelationDeferred = async {
            agentsGroupsRelationUseCase(AgentsGroupsRelationUseCase.AgentsGroupsRelationUseCaseParams()).getOrThrow()
        }
        // If the watcher lookup fails, this falls back to an empty list, so the details still
        // load.
        val watcherIdsDeferred = async { getWatcherIdsUseCase(parameters).getOrDefault(emptyList()) }

        val ticketDetails = ticketDetailsAgentDeferred.await()
        // This runs only after the details await. The relation and watcher loads may still be
        // running meanwhile.
        val ticketAgentFormFields = getTicketFormAgentUseCase(
            GetTicketFormAgentUseCase.Param(workspaceId = ticketDetails.workspaceId)
        ).getOrThrow()
        val agentsGroupsRelation = agentsGroupsRelationDeferred.await()
        val watcherIds = watcherIdsDeferred.await()

        val input = TicketDetailsAgentWithFormFieldsMapper.Input(
            ticketDetails,
            ticketAgentFormFields,
            agentsGroupsRelation,
            watcherIds
        )

        // The mapper's output is the result returned by this use case.
        ticketDetailsAgentWithFormFieldsMapper(input)
    }
}
