/*
 * Fills a change form's fields with the values saved in a change template and bundles them with
 * the template's id, name, attachments, cloud files and assets. map walks the input field list in
 * order and sends each field down one of two paths by its default flag. Custom fields go to
 * ChangeFromFieldDomainUtil together with the template's custom and planning custom values, while
 * default fields are matched by fieldTypeName and rebuilt by copying their field type with the
 * template value. Agent and group dropdowns take their choices from the agents-groups relation for
 * the template's workspace, and the workspace field is matched against the authenticated user's
 * workspaces. No state is kept between calls; each map call works only on its Input.
 */
package talnero.features.change.domain.helper.mapper

import talnero.features.change.data.model.ChangeTemplateDetail
import talnero.features.change.data.model.form.ChangeFormField
import talnero.features.change.data.model.form.ChangeFormSpecialFields
import talnero.features.change.domain.helper.util.ChangeFromFieldDomainUtil
import talnero.features.change.domain.model.ChangeTemplateDetailsWithFormFields
import talnero.libraries.common.business.domain.date.model.FSDate
import talnero.libraries.common.business.domain.model.AgentsGroupsRelationModel
import talnero.libraries.core.ui.mapper.DispatchedMapper
import talnero.libraries.form.lib.data.model.FormFieldChoice
import talnero.libraries.form.lib.data.model.FormFieldType
import talnero.libraries.user.domain.helper.extension.getWorkspaces
import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor
import agentgroups.AgentGroupsRelationHelper
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The dispatcher is only handed to the DispatchedMapper base; the user interactor is read only for
 * the workspace field and the util only for non-default fields.
 */
class ChangeTemplateDetailsWithFormFieldsMapper(
    dispatcher: CoroutineDispatcher,
    private val userInteractor: AuthenticatedUserInteractor,
    private val changeFromFieldDomainUtil: ChangeFromFieldDomainUtil
) :
    DispatchedMapper<ChangeTemplateDetailsWithFormFieldsMapper.Input, ChangeTemplateDetailsWithFormFields>(dispatcher) {

    /**
     * Holds everything one map call needs; the agents-groups model is read only by the default
     * agent and group branches.
     */
    data class Input(
        val changeTemplateDetails: ChangeTemplateDetail,
        val changeFormFields: List<ChangeFormField>,
        val agentsGroupsRelationModel: AgentsGroupsRelationModel
    )

    override suspend fun map(input: Input): ChangeTemplateDetailsWithFormFields {
        /**
         * Yields exactly one field per input field in the same order, so the form layout stays as
         * given; the default flag alone picks the path.
         */
        val newFormFields = input.changeFormFields.map { field ->
            if (field.default) {
                updateFieldValueForDefaultField(field, input.changeTemplateDetails, input.agentsGroupsRelationModel)
            } else {
                updateFieldValueForCustomField(field, input.changeTemplateDetails)
            }
        }

        /**
         * Only the form fields are rebuilt; attachments, cloud files and assets are taken
         * unchanged from the template data.
         */
        return ChangeTemplateDetailsWithFormFields(
            id = input.changeTemplateDetails.id,
            name = input.changeTemplateDetails.name,
            formFields = newFormFields,
            attachments = input.changeTemplateDetails.templateData.attachments,
            cloudFiles = input.changeTemplateDetails.templateData.cloudFiles,
            assets = input.changeTemplateDetails.templateData.assets
        )
    }

    private suspend fun updateFieldValueForCustomField(
        field: ChangeFormField,
        changeTemplateDetails: ChangeTemplateDetail
    ): ChangeFormField {
        val customFields = changeTemplateDetails.templateData.customFields
        val planningFields = changeTemplateDetails.templateData.planningFields
        // Values come from the template's custom field map, and the planning custom fields go
        // along as a second source; when the template has no planning fields that argument is
        // null.
        return changeFromFieldDomainUtil.updateFieldValueForTicketAgentFormFields(
            field = field,
            fieldValues = customFields,
            changePlanningFieldMap = planningFields?.customFields
        )
    }

    // Fills a default form field with the value stored in the change template.
    private fun updateFieldValueForDefaultField(
        field: ChangeFormField,
        changeTemplateDetails: ChangeTemplateDetail,
        agentsGroupsRelationModel: AgentsGroupsRelationModel
    ): ChangeFormField {
        // Each branch casts field.fieldType to the type it expects for that name, so a field whose
        // type does not match its name fails with ClassCastException; unlisted names come back
        // unchanged.
        return when (field.fieldTypeName) {
            "default_subject" -> {
                // The subject is passed as the first positional argument of the Text copy, so only
                // that parameter changes.
                field.copy(
                    fieldType = (field.fieldType as FormFieldType.Text).copy(
                        changeTemplateDetails.templateData.subject
                    )
                )
            }

            "default_status" -> {
                // Status keeps the choices from its StatusField info but is rebuilt as a plain
                // DropDown; the status is compared as a string, e.g. status 3 selects the choice
                // with id "3", and with no such choice or no status the value is null.
                val statuses = (field.fieldType as FormFieldType.Custom<*>).info as ChangeFormSpecialFields.StatusField
                val status = changeTemplateDetails.templateData.status
                field.copy(
                    fieldType = FormFieldType.DropDown(
                        choices = statuses.choices,
                        value = statuses.choices.find { it.id == status?.toString() }?.id,
                        isBlank = false
                    )
                )
            }

            "default_planned_start_date" -> {
                // A missing planned start date leaves the DateTime value null; a present one is
                // wrapped in FSZonedDateTime before the copy.
                field.copy(
                    fieldType = (field.fieldType as FormFieldType.DateTime).copy(
                        changeTemplateDetails.templateData.plannedStartDate?.let { date ->
                            FSDate.FSZonedDateTime(
                                date
                            )
                        }
                    )
                )
            }

            "default_planned_end_date" -> {
                field.copy(
                    fieldType = (field.fieldType as FormFieldType.DateTime).copy(
                        changeTemplateDetails.templateData.plannedEndDate?.let {
                            // Same wrapping as the start date; a null end date stays null.
                            FSDate.FSZonedDateTime(
                                it
                            )
                        }
                    )
                )
            }

            "default_risk" -> {
                // Risk, impact, priority and change type share this pattern: the template value is
                // turned into a string and matched to an existing choice id, so a value that is
                // not among the choices clears the field instead of being kept.
                val fieldType = field.fieldType as FormFieldType.DropDown
                field.copy(
                    fieldType = fieldType.copy(
                        value = fieldType.choices.find {
                            it.id == changeTemplateDetails.templateData.risk?.toString()
                        }?.id
                    )
                )
            }

            "default_impact" -> {
                val fieldType = field.fieldType as FormFieldType.DropDown
                field.copy(
                    fieldType = fieldType.copy(
                        value = fieldType.choices.find {
                            it.id == changeTemplateDetails.templateData.impact?.toString()
                        }?.id
                    )
                )
            }

            "default_priority" -> {
                val fieldType = field.fieldType as FormFieldType.DropDown
                field.copy(
                    fieldType = fieldType.copy(
                        value = fieldType.choices.find {
                            it.id == changeTemplateDetails.templateData.priority?.toString()
                        }?.id
                    )
                )
            }

            "default_workspace" -> {
                // The template's workspace id is looked up among the authenticated user's
                // workspaces; if the user has none with that id, the dropdown value becomes null.
                val workspaces = userInteractor.getWorkspaces().find {
                    it.id == changeTemplateDetails.templateData.workspaceId.toString()
                }
                field.copy(
                    fieldType = (field.fieldType as FormFieldType.WorkspaceDropDown).copy(value = workspaces?.id)
                )
            }

            "default_planned_effort" -> {
                // Planned effort is copied into the Text value as stored, with no matching or
                // conversion.
                val fieldType = field.fieldType as FormFieldType.Text
                field.copy(
                    fieldType = fieldType.copy(
                        value = changeTemplateDetails.templateData.plannedEffort
                    )
                )
            }

            "default_agent" -> {
                // Choices are rebuilt from the agents the helper returns for the template's
                // workspace, each using the agent id as a string and the name as the label.
                val agentsList = AgentGroupsRelationHelper.getAgents(
                    agentsGroupsRelationModel,
                    changeTemplateDetails.templateData.workspaceId
                )
                // The selected agent is looked up in the full agentsMap rather than in agentsList;
                // an agentId missing from the map gives a null value.
                val agent = agentsGroupsRelationModel.agentsMap[changeTemplateDetails.templateData.agentId]

                // Unlike the status dropdown, this one is built with isBlank set to true.
                field.copy(
                    fieldType = FormFieldType.DropDown(
                        choices = agentsList.map { FormFieldChoice(id = it.id.toString(), value = it.name) },
                        value = agent?.id?.toString(),
                        isBlank = true
                    )
                )
            }

            "default_group" -> {
                val groupsList = AgentGroupsRelationHelper.getGroups(
                    agentsGroupsRelationModel,
                    changeTemplateDetails.templateData.workspaceId
                )
                // As with agents, the selected group is found in groupsMap by the template's
                // groupId and a missing entry gives null.
                val group = agentsGroupsRelationModel.groupsMap[changeTemplateDetails.templateData.groupId]

                field.copy(
                    fieldType = FormFieldType.DropDown(
                        choices = groupsList.map { FormFieldChoice(id = it.id.toString(), value = it.name) },
                        value = group?.id?.toString(),
                        isBlank = true
                    )
                )
            }

            "default_department" -> {
                // Department id is written as is, without the choice matching that risk uses; e.g.
                // department 7 becomes "7" whether or not a choice has that id, and a null id
                // clears the value.
                val fieldType = field.fieldType as FormFieldType.DropDown
                field.copy(
                    fieldType = fieldType.copy(
                        value = changeTemplateDetails.templateData.departmentId?.toString()
                    )
                )
            }

            "default_change_reason" -> {
                // Change reason, plan, impact and backout plan share this pattern: the
                // ChangePlanningField info is copied with description and attachments from the
                // matching planning entry, and a missing planningFields or entry sets both to
                // null, replacing what the info held.
                val planningFields = changeTemplateDetails.templateData.planningFields
                val reason = planningFields?.changeReason
                // Other properties of the info survive the data class copy; only value and
                // attachments change, and the result is wrapped in a new Custom field type.
                val fieldType = field.fieldType as FormFieldType.Custom<*>
                field.copy(
                    fieldType = FormFieldType.Custom(
                        (fieldType.info as ChangeFormSpecialFields.ChangePlanningField).copy(
                            value = reason?.description,
                            attachments = reason?.attachments
                        )
                    )
                )
            }

            "default_change_plan" -> {
                val planningFields = changeTemplateDetails.templateData.planningFields
                val plan = planningFields?.changePlan
                val fieldType = field.fieldType as FormFieldType.Custom<*>
                field.copy(
                    fieldType = FormFieldType.Custom(
                        (fieldType.info as ChangeFormSpecialFields.ChangePlanningField).copy(
                            value = plan?.description,
                            attachments = plan?.attachments
                        )
                    )
                )
            }

            "default_change_type" -> {
                val fieldType = field.fieldType as FormFieldType.DropDown
                field.copy(
                    fieldType = fieldType.copy(
                        value = fieldType.choices.find {
                            it.id == changeTemplateDetails.templateData.changeType?.toString()
                        }?.id
                    )
                )
            }

            "default_change_impact" -> {
                val planningFields = changeTemplateDetails.templateData.planningFields
                val impactNotes = planningFields?.changeImpact
                val fieldType = field.fieldType as FormFieldType.Custom<*>
                field.copy(
                    fieldType = FormFieldType.Custom(
                        (fieldType.info as ChangeFormSpecialFields.ChangePlanningField).copy(
                            value = impactNotes?.description,
                            attachments = impactNotes?.attachments
                        )
                    )
                )
            }

            "default_backout_plan" -> {
                val planningFields = changeTemplateDetails.templateData.planningFields
                val backOut = planningFields?.backoutPlan
                val fieldType = field.fieldType as FormFieldType.Custom<*>
                field.copy(
                    fieldType = FormFieldType.Custom(
                        (fieldType.info as ChangeFormSpecialFields.ChangePlanningField).copy(
                            value = backOut?.description,
                            attachments = backOut?.attachments
                        )
                    )
                )
            }

            "default_change_window" -> {
                // The change window field is passed through without any template value.
                field
            }

            "default_description" -> {
                // The description goes in as the first positional argument of the ParagraphHtml
                // copy.
                field.copy(
                    fieldType = (field.fieldType as FormFieldType.ParagraphHtml).copy(
                        changeTemplateDetails.templateData.description
                    )
                )
            }

            "default_category" -> {
                // Category, subcategory and item category fill the three levels of the Dependent
                // field; levels two and three keep their other settings and only their value
                // changes.
                val fieldType = field.fieldType as FormFieldType.Dependent
                field.copy(
                    fieldType = fieldType.copy(
                        levelOneValue = changeTemplateDetails.templateData.category,
                        levelTwo = fieldType.levelTwo.copy(
                            value = changeTemplateDetails.templateData.subCategory
                        ),
                        levelThree = fieldType.levelThree.copy(
                            value = changeTemplateDetails.templateData.itemCategory
                        )
                    )
                )
            }

            else -> field
        }
    }

}
