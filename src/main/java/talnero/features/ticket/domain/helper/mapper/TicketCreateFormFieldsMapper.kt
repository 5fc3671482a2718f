/*
 * Rewrites the type of three special form fields into dropdowns and leaves every other field
 * unchanged. map sends each field through updateFieldTypeForSpecialFields in turn, so the output
 * has the same length and order as the input. Group and agent choices are looked up from the
 * relation model with the optional workspace id. Status choices are taken from the field's own
 * custom info.
 */
package talnero.features.ticket.domain.helper.mapper

import agentgroups.AgentGroupsRelationHelper
import talnero.features.ticket.data.model.TicketAgentFormField
import talnero.features.ticket.data.model.form.TicketFormSpecialFields
import talnero.libraries.common.business.domain.model.AgentsGroupsRelationModel
import talnero.libraries.core.ui.mapper.DispatchedMapper
import talnero.libraries.form.lib.data.model.FormFieldChoice
import talnero.libraries.form.lib.data.model.FormFieldType
import kotlinx.coroutines.CoroutineDispatcher

class TicketCreateFormFieldsMapper(
    dispatcher: CoroutineDispatcher,
) : DispatchedMapper<TicketCreateFormFieldsMapper.Input, List<TicketAgentFormField>>(dispatcher) {
    /**
     * Everything one mapping needs; workspaceId may be null and is passed unchanged to both helper
     * lookups.
     */
    data class Input(
        val workspaceId: Long?,
        val formFields: List<TicketAgentFormField>,
        val agentGroupsRelationModel: AgentsGroupsRelationModel,
    )

    override suspend fun map(input: Input): List<TicketAgentFormField> {
        return input.formFields.map { field ->
            updateFieldTypeForSpecialFields(
                workspaceId = input.workspaceId,
                field = field,
                model = input.agentGroupsRelationModel
            )
        }
    }

    private fun updateFieldTypeForSpecialFields(
        workspaceId: Long?,
        field: TicketAgentFormField,
        model: AgentsGroupsRelationModel
    ): TicketAgentFormField {
        // Matching is on fieldTypeName, not on name, so only these exact type-name strings get
        // rewritten.
        val fieldType = when (field.fieldTypeName) {
            "default_group" -> {
                val choices = AgentGroupsRelationHelper.getGroups(
                    model = model,
                    workspaceId = workspaceId
                ).map {
                    // Each choice id is the numeric id as a string, for example id 42 becomes
                    // "42", and each label is the name.
                    FormFieldChoice(it.id.toString(), it.name)
                }
                FormFieldType.DropDown(null, choices, true)
            }

            "default_agent" -> {
                val choices = AgentGroupsRelationHelper.getAgents(
                    model = model,
                    workspaceId = workspaceId
                ).map {
                    FormFieldChoice(it.id.toString(), it.name)
                }
                FormFieldType.DropDown(null, choices, true)
            }

            "default_status" -> {
                // A default_status field must carry a Custom type whose info is a StatusField; any
                // other shape throws ClassCastException here.
                val statusField = (field.fieldType as FormFieldType.Custom<*>).info as TicketFormSpecialFields.StatusField
                val choices = statusField.choices
                // Status reuses its existing choices but passes false as the third argument, where
                // group and agent pass true.
                FormFieldType.DropDown(null, choices, false)
            }

            else -> {
                field.fieldType
            }
        }
        // copy keeps every other property of the field and replaces only fieldType.
        return field.copy(
            fieldType = fieldType
        )
    }
}
