/*
 * Loads a change template, the form fields of that template's workspace and the agents-groups
 * relations, then merges the three through a mapper into one result. The template and relations
 * requests start concurrently. The form-field request starts only after the template arrives,
 * because it needs the template's workspace id. Each result is unwrapped with getOrThrow, so any
 * failure throws out of coroutineScope and cancels the sibling requests still running.
 */
package talnero.features.change.domain.usecase

import talnero.features.change.domain.helper.mapper.ChangeTemplateDetailsWithFormFieldsMapper
import talnero.features.change.domain.model.ChangeTemplateDetailsWithFormFields
import talnero.libraries.common.business.domain.usecase.AgentsGroupsRelationUseCase
import talnero.libraries.core.domain.model.getOrThrow
import talnero.libraries.core.domain.usecase.UseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class ChangeTemplateDetailWithFormFieldsUseCase(
    dispatcher: CoroutineDispatcher,
    private val getChangeTemplateDetailUseCase: GetChangeTemplateDetailUseCase,
    private val changeFormFieldsUseCase: ChangeFormFieldsUseCase,
    private val agentsGroupsRelationUseCase: AgentsGroupsRelationUseCase,
    private val changeTemplateDetailsWithFormFieldsMapper: ChangeTemplateDetailsWithFormFieldsMapper,
) : UseCase<ChangeTemplateDetailWithFormFieldsUseCase.Param, ChangeTemplateDetailsWithFormFields>(dispatcher) {

    override suspend fun execute(param: Param): ChangeTemplateDetailsWithFormFields = coroutineScope {
        val changeTemplateDetailDeferred = async {
            getChangeTemplateDetailUseCase.invoke(param.templateId).getOrThrow()
        }
        val changeAgentsGroupsRelationDeferred = async {
            // The relations request is built with default parameters and does not depend on
            // anything in param.
            agentsGroupsRelationUseCase.invoke(AgentsGroupsRelationUseCase.AgentsGroupsRelationUseCaseParams()).getOrThrow()
        }

        // Suspends only this coroutine; the relations request started above keeps running while
        // the template loads.
        val changeTemplateDetail = changeTemplateDetailDeferred.await()

        // Form fields depend on the workspace of the loaded template
        val changeFormFieldsDeferred = async {
            changeFormFieldsUseCase.invoke(ChangeFormFieldsUseCase.Param(changeTemplateDetail.templateData.workspaceId)).getOrThrow()
        }

        val changeFormField = changeFormFieldsDeferred.await()
        // By now the relations request has been running since before the template was awaited, so
        // the form-field and relations requests overlap.
        val relationsResponse = changeAgentsGroupsRelationDeferred.await()

        // The mapper receives the template, form fields and relations in that positional order.
        changeTemplateDetailsWithFormFieldsMapper.invoke(
            ChangeTemplateDetailsWithFormFieldsMapper.Input(
                changeTemplateDetail,
                changeFormField,
                relationsResponse,
            ),
        )
    }

    data class Param(
        val workspaceId: Long?,
        val templateId: Long,
    )
}
