/*
 * Rewrites the field types of a change creation form so that three special fields become
 * dropdowns. Group and agent fields get their choices from the agent-group relations for the given
 * workspace. The status field takes its choices from the StatusField info carried in its Custom
 * type. Every other field passes through unchanged, and DispatchedMapper runs the mapping on the
 * dispatcher it is given.
 */
package talnero.features.change.domain.helper.mapper

import agentgroups.AgentGroupsRelationHelper
import talnero.features.change.data.model.form.ChangeFormField
import talnero.features.change.data.model.form.ChangeFormSpecialFields
import talnero.libraries.common.business.domain.model.AgentsGroupsRelationModel
import talnero.libraries.core.ui.mapper.DispatchedMapper
import talnero.libraries.form.lib.data.model.FormFieldChoice
import talnero.libraries.form.lib.data.model.FormFieldType
import kotlinx.coroutines.CoroutineDispatcher

class ChangeCreateFormFieldsMapper(
    dispatcher: CoroutineDispatcher
) : DispatchedMapper<ChangeCreateFormFieldsMapper.Input, List<ChangeFormField>>(dispatcher) {
    /**
     * The workspaceId may be null and is passed as is to AgentGroupsRelationHelper when it picks
     * the groups and agents to list.
     */
    data class Input(
        val workspaceId: Long?,
        val formFields: List<ChangeFormField>,
        val agentGroupsRelationModel: AgentsGroupsRelationModel
    )

    /**
     * Output keeps the same count and order as the input fields, and each field is handled on its
     * own.
     */
    override suspend fun map(input: Input): List<ChangeFormField> = input.formFields.map { formField ->
        updateFieldTypeForSpecialFields(
            workspaceId = input.workspaceId,
            field = formField,
            agentGroupsRelationModel = input.agentGroupsRelationModel
        )
    }

    private fun updateFieldTypeForSpecialFields(
        workspaceId: Long?,
        field: ChangeFormField,
        agentGroupsRelationModel: AgentsGroupsRelationModel
    ): ChangeFormField {
        // Matches on fieldTypeName, not on the current fieldType. A field with an unknown name
        // keeps its original type.
        val fieldType = when (field.fieldTypeName) {
            FIELD_TYPE_DEFAULT_GROUP -> {
                val groups = AgentGroupsRelationHelper.getGroups(agentGroupsRelationModel, workspaceId)
                // Each choice pairs the id as a string with the display name. For example, a group
                // with id 42 named Network becomes FormFieldChoice("42", "Network").
                val choices = groups.map { group ->
                    FormFieldChoice(
                        group.id.toString(),
                        group.name
                    )
                }
                FormFieldType.DropDown(null, choices, true)
            }
            FIELD_TYPE_DEFAULT_AGENT -> {
                val agents = AgentGroupsRelationHelper.getAgents(agentGroupsRelationModel, workspaceId)
                val choices = agents.map { agent ->
                    FormFieldChoice(
                        agent.id.toString(),
                        agent.name
                    )
                }
                FormFieldType.DropDown(null, choices, true)
            }
            FIELD_TYPE_DEFAULT_STATUS -> {
                // Precondition: a default_status field must carry FormFieldType.Custom whose info
                // is a StatusField. If it does not, either cast throws ClassCastException and the
                // whole map call fails.
                val statusField = (field.fieldType as FormFieldType.Custom<*>).info as ChangeFormSpecialFields.StatusField
                FormFieldType.DropDown(null, statusField.choices, false)
            }
            else -> field.fieldType
        }
        // copy swaps only fieldType and keeps every other property of the field.
        return field.copy(fieldType = fieldType)
    }

    /**
     * These strings are compared with each field's fieldTypeName to decide which fields are
     * rewritten.
     */
    companion object {
        const val FIELD_TYPE_DEFAULT_STATUS = "default_status"
        const val FIELD_TYPE_DEFAULT_GROUP = "default_group"
        const val FIELD_TYPE_DEFAULT_AGENT = "default_agent"
    }
}
