/*
 * Builds the agent ticket creation form by fetching the workspace form fields and the agent-group
 * relations at the same time, then handing both to the create-form mapper. Both requests run as
 * children of one coroutineScope, so an exception thrown by getOrThrow in either one cancels the
 * other and leaves execute.
 */
package talnero.features.ticket.domain.usecase.form

import talnero.features.ticket.data.model.TicketAgentFormField
import talnero.features.ticket.domain.helper.mapper.TicketCreateFormFieldsMapper
import talnero.libraries.common.business.domain.usecase.AgentsGroupsRelationUseCase
import talnero.libraries.core.domain.model.getOrThrow
import talnero.libraries.core.domain.usecase.UseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class GetTicketCreateFormAgentUseCase(
    dispatcher: CoroutineDispatcher,
    private val getTicketFormAgentUseCase: GetTicketFormAgentUseCase,
    private val agentsGroupsRelationUseCase: AgentsGroupsRelationUseCase,
    private val ticketCreateFormFieldsMapper: TicketCreateFormFieldsMapper,
) : UseCase<GetTicketCreateFormAgentUseCase.Param, List<TicketAgentFormField>>(dispatcher) {
    override suspend fun execute(param: Param): List<TicketAgentFormField> = coroutineScope {
        // Form fields and agent-group relations are fetched concurrently
        val ticketIntegratedFormFields = async {
            getTicketFormAgentUseCase(GetTicketFormAgentUseCase.Param(param.workspaceId)).getOrThrow()
        }
        val agentsGroupsRelation = async {
            agentsGroupsRelationUseCase(AgentsGroupsRelationUseCase.AgentsGroupsRelationUseCaseParams()).getOrThrow()
        }
        // The mapper runs only after both awaits return; the form fields are awaited first, but
        // the relations request is already running meanwhile.
        return@coroutineScope ticketCreateFormFieldsMapper(
            TicketCreateFormFieldsMapper.Input(
                workspaceId = param.workspaceId,
                formFields = ticketIntegratedFormFields.await(),
                agentGroupsRelationModel = agentsGroupsRelation.await(),
            ),
        )
    }

    /**
     * A null workspaceId is passed unchanged to GetTicketFormAgentUseCase.
     */
    data class Param(val workspaceId: Long?)
}
