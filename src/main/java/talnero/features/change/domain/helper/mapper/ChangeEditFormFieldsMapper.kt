/*
 * Fills an edit form with the values an existing change already holds. map walks the given form
 * fields in order: default fields go to updatedDefaultField, which picks a branch by the field's
 * type name and copies the matching value from the change detail into a copy of the field's type.
 * Custom fields are handed to the domain util together with the change's custom field data. The
 * agent and group dropdowns are rebuilt from the relation model, filtered by the change's
 * workspace. Any field whose update comes back null is dropped, so the output can be shorter than
 * the input.
 */
package talnero.features.change.domain.helper.mapper

import agentgroups.AgentGroupsRelationHelper
import datetime.DateFormats
import datetime.DateTimeParser
import talnero.features.change.data.model.ChangeDetail
import talnero.features.change.data.model.form.ChangeFormField
import talnero.features.change.data.model.form.ChangeFormSpecialFields
import talnero.features.change.domain.helper.util.ChangeFromFieldDomainUtil
import talnero.libraries.common.business.domain.date.model.FSDate
import talnero.libraries.common.business.domain.model.AgentsGroupsRelationModel
import talnero.libraries.core.ui.mapper.DispatchedMapper
import talnero.libraries.form.lib.data.model.FormFieldChoice
import talnero.libraries.form.lib.data.model.FormFieldType
import talnero.libraries.user.domain.helper.extension.getWorkspaces
import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Keeps no per-call state; each map call works only from its input, the user interactor and the
 * util, and the dispatcher is passed on to DispatchedMapper.
 */
class ChangeEditFormFieldsMapper(
    dispatcher: CoroutineDispatcher,
    private val userInteractor: AuthenticatedUserInteractor,
    private val changeFormFieldDomainUtil: ChangeFromFieldDomainUtil,
) : DispatchedMapper<ChangeEditFormFieldsMapper.ChangeEditFormFieldsMapperInput, List<ChangeFormField>>(dispatcher) {

    /**
     * mapNotNull keeps the input order and leaves out fields whose updated version is null.
     */
    override suspend fun map(input: ChangeEditFormFieldsMapperInput): List<ChangeFormField> =
        input.formFields.mapNotNull { field ->
            if (field.default) {
                // Default fields are matched by type name rather than by their stored type, so two
                // fields with the same name get the same treatment.
                updatedDefaultField(
                    field = field,
                    detail = input.changeDetail,
                    agentsGroupsRelationModel = input.agentsGroupsRelationModel
                )
            } else {
                // custom fields take their values from the change's custom field data
                changeFormFieldDomainUtil.updateFieldValueForTicketAgentFormFields(
                    field = field,
                    fieldValues = input.changeDetail.customFields,
                    changePlanningFieldMap = null
                )
            }
        }

    /**
     * Each named branch casts field.fieldType to the type that name is expected to carry; a field
     * with that name but a different type throws ClassCastException. Names with no branch keep
     * their type unchanged.
     */
    private fun updatedDefaultField(
        field: ChangeFormField,
        detail: ChangeDetail,
        agentsGroupsRelationModel: AgentsGroupsRelationModel
    ): ChangeFormField? {
        val newFieldType = when (field.fieldTypeName) {
            "default_workspace" -> {
                // The workspace is selected only if the user has it, matched as a string:
                // workspaceId 3 matches a workspace with id "3", otherwise the value is null.
                val selectedWorkspaceId = userInteractor.getWorkspaces().firstOrNull {
                    it.id == detail.workspaceId.toString()
                }?.id
                (field.fieldType as FormFieldType.WorkspaceDropDown).copy(
                    value = selectedWorkspaceId
                )
            }

            "default_subject" -> {
                (field.fieldType as FormFieldType.Text).copy(value = detail.subject)
            }

            "default_description" -> {
                (field.fieldType as FormFieldType.ParagraphHtml).copy(value = detail.description)
            }

            "default_agent" -> {
                // A missing agent id gives a null value, but the choices are still listed; the
                // selected agent is not checked against the filtered choices.
                val selectedAgent = agentsGroupsRelationModel.agentsMap[detail.agentId]
                val agentFilteredByWorkspace =
                    AgentGroupsRelationHelper.getAgents(agentsGroupsRelationModel, detail.workspaceId)
                // Builds a fresh DropDown instead of copying the field's own, so any choices the
                // form carried are replaced by the workspace's agents.
                FormFieldType.DropDown(
                    value = selectedAgent?.id?.toString(),
                    choices = agentFilteredByWorkspace.map {
                        FormFieldChoice(id = it.id.toString(), value = it.name)
                    },
                    isBlank = true
                )
            }

            "default_group" -> {
                // Same pattern as agents: a null or unknown group id leaves the value empty while
                // the workspace's groups remain selectable.
                val selectedGroup = agentsGroupsRelationModel.groupsMap[detail.groupId]
                val groupsGroupByWorkspace = AgentGroupsRelationHelper.getGroups(agentsGroupsRelationModel, detail.workspaceId)
                FormFieldType.DropDown(
                    value = selectedGroup?.id?.toString(),
                    choices = groupsGroupByWorkspace.map {
                        FormFieldChoice(
                            id = it.id.toString(),
                            value = it.name
                        )
                    },
                    isBlank = true
                )
            }

            "default_status" -> {
                // The status choices live in the special field's info, reached through an
                // unchecked generic cast.
                val statusField =
                    (field.fieldType as FormFieldType.Custom<ChangeFormSpecialFields.StatusField>)
                        .info

                // The value is set only when the status matches a choice id: status 2 becomes "2"
                // and selects the choice with id "2"; an unlisted status leaves it null.
                FormFieldType.DropDown(
                    value = statusField.choices.firstOrNull {
                        it.id == detail.status?.toString()
                    }?.id,
                    choices = statusField.choices,
                    isBlank = false
                )
            }

            "default_priority" -> {
                (field.fieldType as FormFieldType.DropDown).let { dropDown ->
                    dropDown.copy(
                        value = dropDown.choices.firstOrNull {
                            // Priority follows the status pattern but keeps the form's own
                            // dropdown, changing only its value.
                            it.id == detail.priority?.toString()
                        }?.id
                    )
                }
            }

            "default_impact" -> {
                (field.fieldType as FormFieldType.DropDown).let { dropDown ->
                    dropDown.copy(
                        value = dropDown.choices.firstOrNull {
                            // Impact uses the same lookup, so an impact with no matching choice
                            // clears the value.
                            it.id == detail.impact?.toString()
                        }?.id
                    )
                }
            }

            "default_category" -> {
                (field.fieldType as FormFieldType.Dependent).let { dependent ->
                    dependent.copy(
                        levelOneValue = detail.category,
                        levelTwo = dependent.levelTwo.copy(value = detail.subCategory),
                        levelThree = dependent.levelThree.copy(value = detail.itemCategory)
                    )
                }
            }

            "default_risk" -> {
                (field.fieldType as FormFieldType.DropDown).let { dropDown ->
                    dropDown.copy(
                        value = dropDown.choices.firstOrNull {
                            // Risk is matched the same way against the form's risk choices.
                            it.id == detail.risk?.toString()
                        }?.id
                    )
                }
            }

            "default_planned_effort" -> {
                (field.fieldType as FormFieldType.Text).copy(
                    value = detail.plannedEffort
                )
            }

            "default_department" -> {
                (field.fieldType as FormFieldType.DropDown).copy(
                    value = detail.departmentId?.toString()
                )
            }

            "default_change_type" -> {
                (field.fieldType as FormFieldType.DropDown).copy(
                    value = detail.changeType?.toString()
                )
            }

            "default_planned_start_date" -> {
                // The stored date string is parsed with the ISO date-time format and wrapped as a
                // zoned date; a null date stays null.
                val plannedStartDate = detail.plannedStartDate
                (field.fieldType as FormFieldType.DateTime).copy(
                    value = plannedStartDate?.let {
                        FSDate.FSZonedDateTime(
                            DateTimeParser.parse(
                                it,
                                DateFormats.ISO_DATE_TIME_FORMAT
                            )
                        )
                    }
                )
            }

            "default_planned_end_date" -> {
                // Parsed exactly like the planned start date, so both dates share one format.
                val plannedEndDate = detail.plannedEndDate
                (field.fieldType as FormFieldType.DateTime).copy(
                    value = plannedEndDate?.let {
                        FSDate.FSZonedDateTime(
                            DateTimeParser.parse(
                                it,
                                DateFormats.ISO_DATE_TIME_FORMAT
                            )
                        )
                    }
                )
            }

            "default_change_window" -> {
                // The change window info carries the field's own settings; only its value is
                // replaced below.
                val changeWindow =
                    (field.fieldType as FormFieldType.Custom<ChangeFormSpecialFields.ChangeWindowField>)
                        .info

                // The maintenance window becomes a choice whose id is the window id as a string
                // and whose label is its name; no window means a null value.
                FormFieldType.Custom(
                    info = changeWindow.copy(
                        value = detail.maintenanceWindow?.let {
                            FormFieldChoice(
                                id = it.id.toString(),
                                value = it.name
                            )
                        }
                    )
                )
            }

            else -> field.fieldType
        }

        // A null new type drops the field; otherwise the field is copied with its other properties
        // kept.
        return newFieldType?.let { field.copy(fieldType = it) }
    }

    /**
     * Bundles the form fields with the change they are filled from and the agent and group data
     * used for those two dropdowns.
     */
    data class ChangeEditFormFieldsMapperInput(
        val formFields: List<ChangeFormField>,
        val changeDetail: ChangeDetail,
        val agentsGroupsRelationModel: AgentsGroupsRelationModel
    )
}
