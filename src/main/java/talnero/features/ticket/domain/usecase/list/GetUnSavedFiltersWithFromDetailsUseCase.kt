/*
 * Turns a list of unsaved ticket filters into agent form fields. It first settles the workspace
 * id, then fetches the agent form and the agent–group relations at the same time. Both results
 * feed the mapper, together with the current user's id and the filters. The filters are wrapped in
 * a filter-detail response whose other fields are null or false, so the mapper can read them as it
 * would a stored filter's detail.
 */
package talnero.features.ticket.domain.usecase.list

import talnero.features.ticket.data.model.TicketAgentFormField
import talnero.features.ticket.data.model.TicketFilterDetailResponse
import talnero.features.ticket.data.model.TicketFilterQueryHash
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

class GetUnSavedFiltersWithFromDetailsUseCase(
    dispatcher: CoroutineDispatcher,
    private val ticketFormAgentUseCase: GetTicketFormAgentUseCase,
    private val ticketFiltersWithFormDetailMapper: TicketFiltersWithFormDetailMapper,
    private val agentsGroupsRelationUseCase: AgentsGroupsRelationUseCase,
    private val userInteractor: AuthenticatedUserInteractor
) :
    UseCase<GetUnSavedFiltersWithFromDetailsUseCase.Param, List<TicketAgentFormField>>(
        dispatcher
    ) {
    /**
     * workspaceId may be null; the workspace_id entry in filters is then used instead.
     */
    data class Param(val workspaceId: Long?, val filters: List<TicketFilterQueryHash>)

    /**
     * An explicit id always wins, e.g. 5 over a filter value of 7; with no id, a filter value 7
     * gives 7, while a missing, null or non-numeric value leaves the workspace null.
     */
    override suspend fun execute(parameters: Param): List<TicketAgentFormField> = coroutineScope {
        // Without an explicit workspace id, fall back to the one held in the workspace_id filter
        val workspaceId = parameters.workspaceId
            ?: when (val value = parameters.filters.find { it.condition == "workspace_id" }?.value) {
                is JsonNull -> null
                is JsonPrimitive -> value.longOrNull
                else -> null
            }

        /**
         * Both requests start before either is awaited, so they run concurrently; a failure in one
         * cancels the other through coroutineScope.
         */
        val ticketFormAgentDeferred = async {
            ticketFormAgentUseCase(
                GetTicketFormAgentUseCase.Param(
                    workspaceId
                )
            )
        }
        val agentGroupsRelationModelAsync = async {
            agentsGroupsRelationUseCase(
                AgentsGroupsRelationUseCase.AgentsGroupsRelationUseCaseParams()
            )
        }

        val ticketAgentFormField = ticketFormAgentDeferred.await().getOrThrow()
        /**
         * The relations call keeps running while the form result is awaited.
         */
        val agentGroupsRelationModel = agentGroupsRelationModelAsync.await().getOrThrow()
        /**
         * A missing or non-numeric user id falls back to 0, e.g. "42" gives 42 and "abc" gives 0.
         */
        ticketFiltersWithFormDetailMapper(
            TicketFiltersWithFormDetailMapper.Input(
                userInteractor.getCurrentUserEntity().userId?.toLongOrNull() ?: 0L,
                workspaceId,
                ticketAgentFormField,
                TicketFilterDetailResponse(null, null, null, false, parameters.filters, null, null),
                agentGroupsRelationModel
            )
        )
    }
}
