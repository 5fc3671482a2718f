/*
 * Builds the form field list for editing one existing change from three inputs: the change detail,
 * the form fields for that change's workspace and the agent-group relations. All three go to
 * ChangeEditFormFieldsMapper. The form fields request depends on the detail's workspaceId, while
 * the relations request does not. Every failed result is rethrown through getOrThrow, so the
 * caller sees an exception rather than a partial list.
 */
package talnero.features.change.domain.usecase

import talnero.features.change.data.model.form.ChangeFormField
import talnero.features.change.domain.helper.mapper.ChangeEditFormFieldsMapper
import talnero.libraries.common.business.domain.usecase.AgentsGroupsRelationUseCase
import talnero.libraries.core.domain.model.getOrThrow
import talnero.libraries.core.domain.usecase.UseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

@Suppress("LongParameterList")
class ChangeEditFormFieldsUseCase(
    dispatcher: CoroutineDispatcher,
    private val changeDetailUseCase: ChangeDetailUseCase,
    private val changeFormFieldsUseCase: ChangeFormFieldsUseCase,
    private val agentsGroupsRelationUseCase: AgentsGroupsRelationUseCase,
    private val changeEditFormFieldsMapper: ChangeEditFormFieldsMapper,
) : UseCase<ChangeEditFormFieldsUseCase.ChangeEditFromFieldsUseCaseParam, List<ChangeFormField>>(dispatcher) {
    override suspend fun execute(param: ChangeEditFromFieldsUseCaseParam): List<ChangeFormField> = coroutineScope {
        val changeDetailResult = changeDetailUseCase(param.changeId)
        // The relations request is started with async before the detail result is unwrapped, so it
        // can overlap the form fields request.
        val relationsDeferred = async {
            agentsGroupsRelationUseCase(AgentsGroupsRelationUseCase.AgentsGroupsRelationUseCaseParams()).getOrThrow()
        }
        // A successful but null detail throws a NullPointerException here, which cancels the
        // pending relations request inside coroutineScope.
        val changeDetail = changeDetailResult.getOrThrow()!!
        val changeFormFieldsDeferred = async {
            changeFormFieldsUseCase(ChangeFormFieldsUseCase.Param(changeDetail.workspaceId)).getOrThrow()
        }
        // Whichever await throws first ends the scope, and coroutineScope cancels the other child.
        val changeFormFields = changeFormFieldsDeferred.await()
        val relations = relationsDeferred.await()

        changeEditFormFieldsMapper(
            ChangeEditFormFieldsMapper.ChangeEditFormFieldsMapperInput(
                formFields = changeFormFields,
                changeDetail = changeDetail,
                agentsGroupsRelationModel = relations
            )
        )
    }

    /**
     * changeId selects the change whose detail is loaded.
     */
    data class ChangeEditFromFieldsUseCaseParam(
        val changeId: Long,
    )
}
