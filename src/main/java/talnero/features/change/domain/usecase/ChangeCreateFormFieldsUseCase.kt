/*
 * Builds the form fields for creating a change by fetching workspace form fields and agent–group
 * relations concurrently, then feeding both to a mapper. Both async calls are children of one
 * coroutineScope, so if either throws, the other is cancelled and the exception leaves execute.
 */
package talnero.features.change.domain.usecase

import talnero.features.change.data.model.form.ChangeFormField
import talnero.features.change.domain.helper.mapper.ChangeCreateFormFieldsMapper
import talnero.libraries.common.business.domain.usecase.AgentsGroupsRelationUseCase
import talnero.libraries.core.domain.model.getOrThrow
import talnero.libraries.core.domain.usecase.UseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class ChangeCreateFormFieldsUseCase(
    dispatcher: CoroutineDispatcher,
    private val changeFormFieldsUseCase: ChangeFormFieldsUseCase,
    private val agentsGroupsRelationUseCase: AgentsGroupsRelationUseCase,
    private val changeCreateFormFieldsMapper: ChangeCreateFormFieldsMapper
) : UseCase<ChangeCreateFormFieldsUseCase.Param, List<ChangeFormField>>(dispatcher) {
    /**
     * workspaceId may be null; it goes unchanged to both the form fields fetch and the mapper.
     */
    data class Param(val workspaceId: Long?)

    override suspend fun execute(parameter: Param): List<ChangeFormField> {
        return coroutineScope {
            val changeFormFieldsResponse = async {
                changeFormFieldsUseCase.invoke(ChangeFormFieldsUseCase.Param(parameter.workspaceId)).getOrThrow()
            }
            val agentAndGroupRelationResponse = async {
                // This fetch is given no workspace id, only a params object built with no
                // arguments.
                agentsGroupsRelationUseCase.invoke(AgentsGroupsRelationUseCase.AgentsGroupsRelationUseCaseParams())
                    .getOrThrow()
            }
            // Runs only after both awaits have returned their values.
            changeCreateFormFieldsMapper.invoke(
                ChangeCreateFormFieldsMapper.Input(
                    parameter.workspaceId,
                    changeFormFieldsResponse.await(),
                    agentAndGroupRelationResponse.await()
                )
            )
        }
    }
}
