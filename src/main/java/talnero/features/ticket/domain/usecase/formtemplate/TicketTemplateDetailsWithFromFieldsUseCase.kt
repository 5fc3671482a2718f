/*
 * Combines a ticket template's details, the agent form for the template's workspace and the
 * agent–group relations into one model through the mapper. The details and the relations are
 * fetched at the same time, and the form fetch waits for the details because it needs their
 * workspaceId. Each result is unwrapped with getOrThrow, so any failed fetch throws out of the
 * whole call.
 */
package talnero.features.ticket.domain.usecase.formtemplate

import talnero.features.ticket.domain.helper.mapper.TicketTemplateDetailsWithFromFieldsMapper
import talnero.features.ticket.domain.model.TicketTemplateDetailsWithFormFields
import talnero.features.ticket.domain.usecase.form.GetTicketFormAgentUseCase
import talnero.libraries.common.business.domain.usecase.AgentsGroupsRelationUseCase
import talnero.libraries.core.domain.model.getOrThrow
import talnero.libraries.core.domain.usecase.UseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class TicketTemplateDetailsWithFromFieldsUseCase(
    dispatcher: CoroutineDispatcher,
    private val getTicketTemplateDetailsUseCase: GetTicketTemplateDetailsUseCase,
    private val getTicketFormAgentUseCase: GetTicketFormAgentUseCase,
    private val agentsGroupsRelationUseCase: AgentsGroupsRelationUseCase,
    private val ticketTemplateDetailsWithFromFieldsMapper: TicketTemplateDetailsWithFromFieldsMapper
) : UseCase<TicketTemplateDetailsWithFromFieldsUseCase.Param, TicketTemplateDetailsWithFormFields>(dispatcher) {

    data class Param(val workspaceId: Long?, val templateId: Long)

    /**
     * Inside coroutineScope, the function returns only after all async children finish, and an
     * exception in one child cancels the others.
     */
    override suspend fun execute(parameters: Param): TicketTemplateDetailsWithFormFields = coroutineScope {
        val templateDetailsDeferred = async {
            getTicketTemplateDetailsUseCase(GetTicketTemplateDetailsUseCase.Param(parameters.templateId)).getOrThrow()
        }
        val agentGroupsRelationsDeferred = async {
            // Default parameters are used, and this fetch runs alongside the template details
            // fetch.
            agentsGroupsRelationUseCase(AgentsGroupsRelationUseCase.AgentsGroupsRelationUseCaseParams())
                .getOrThrow()
        }

        // Form fields depend on the template's workspace, so they are fetched after the details arrive
        val templateDetails = templateDetailsDeferred.await()
        /**
         * The relations fetch may still be running while this one starts, so only the details
         * fetch comes before it.
         */
        val formFieldsDeferred = async {
            getTicketFormAgentUseCase(GetTicketFormAgentUseCase.Param(templateDetails.workspaceId))
                .getOrThrow()
        }

        val ticketFormAgent = formFieldsDeferred.await()
        /**
         * Both deferreds were started earlier, so the order of these awaits does not change the
         * results.
         */
        val agentGroupsData = agentGroupsRelationsDeferred.await()
        val ticketTemplateDetailsWithFormFields = TicketTemplateDetailsWithFromFieldsMapper.Input(
            templateDetails,
            ticketFormAgent,
            agentGroupsData
        )
        /**
         * The mapper's output is the return value of this use case.
         */
        ticketTemplateDetailsWithFromFieldsMapper(ticketTemplateDetailsWithFormFields)
    }
}
