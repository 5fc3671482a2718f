/*
 * Builds the agent form fields for a saved ticket filter. The filter detail and the agent-group
 * relations are fetched concurrently and then awaited. The workspace id comes from the parameter
 * or, failing that, from the filter's query, so the agent form request must wait for the filter.
 * The mapper then merges the current user id, workspace id, form fields, filter and relations into
 * the result. If any getOrThrow throws, the coroutineScope ends and cancels sibling requests still
 * running.
 */
package talnero.features.ticket.domain.usecase.list

import talnero.features.ticket.data.model.TicketAgentFormField
import talnero.features.ticket.domain.helper.mapper.TicketFiltersWithFormDetailMapper
import talnero.features.ticket.domain.usecase.form.GetTicketFormAgentUseCase
import talnero.libraries.common.business.domain.usecase.AgentsGroupsRelationUseCase
import talnero.libraries.core.domain.model.getOrThrow
import talnero.libraries.core.domain.usecase.UseCase
import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.longOrNull

class GetTicketFiltersWithFormDetailUseCase(
    dispatcher: CoroutineDispatcher,
    private val ticketFormAgentUseCase: GetTicketFormAgentUseCase,
    private val ticketFilterDetailUseCase: GetTicketFilterDetailUseCase,
    private val ticketFiltersWithFormDetailMapper: TicketFiltersWithFormDetailMapper,
    private val agentsGroupsRelationUseCase: AgentsGroupsRelationUseCase,
    private val userInteractor: AuthenticatedUserInteractor,
) : UseCase<GetTicketFiltersWithFormDetailUseCase.Param, List<TicketAgentFormField>>(
    dispatcher
) {
    /**
     * A null workspaceId defers to the filter's query, and the result stays null when that query
     * holds no numeric workspace_id.
     */
    data class Param(val workspaceId: Long?, val filterId: String)

    override suspend fun execute(parameters: Param): List<TicketAgentFormField> = coroutineScope {
        
        val filterDetailDeferred = async {
            ticketFilterDetailUseCase(GetTicketFilterDetailUseCase.Param(parameters.filterId))
        }
        val agentGroupsRelationModelAsync = async {
            agentsGroupsRelationUseCase(
                AgentsGroupsRelationUseCase.AgentsGroupsRelationUseCaseParams(
                    isIncludeDeactivatedAgents = true
                )
            )
        }
        
        /**
         * The filter is awaited first, so its failure cancels the still-running relations request
         * along with the scope.
         */
        val ticketFilterResponse = filterDetailDeferred.await().getOrThrow()
        val agentsGroupsRelationModel = agentGroupsRelationModelAsync.await().getOrThrow()
        
        // Falls back to the workspace id stored in the filter's query when none is given
        val workspaceId = parameters.workspaceId ?: ticketFilterResponse.queryHash
                .find { it.condition == "workspace_id" }
                ?.value
                ?.let { value ->
                    when (value) {
                        is JsonNull -> null
                        is JsonPrimitive -> value.longOrNull
                        else -> null
                    }
                }
        
        /**
         * Started only after workspaceId is resolved, because the form request depends on it.
         */
        val ticketFormAgentDeferred = async {
            ticketFormAgentUseCase(GetTicketFormAgentUseCase.Param(workspaceId))
        }
        
        val ticketFormField = ticketFormAgentDeferred.await().getOrThrow()
        
        return@coroutineScope ticketFiltersWithFormDetailMapper(
            TicketFiltersWithFormDetailMapper.Input(
                userInteractor.getCurrentUserEntity().userId?.toLongOrNull() ?: 0L,
                workspaceId,
                ticketFormField,
                ticketFilterResponse,
                agentsGroupsRelationModel
            )
        )
    }
}
