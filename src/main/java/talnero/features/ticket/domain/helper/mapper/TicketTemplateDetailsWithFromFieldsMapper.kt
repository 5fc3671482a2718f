/*
 * Builds a ticket form prefilled from a ticket template. `map` takes the template, the form's
 * agent fields and the agent/group relation data, and returns the filled field list together with
 * the template's attachments, cloud files, assets and tags. Each field is routed by its `default`
 * flag. Custom fields are filled by the domain util from the template's custom field values.
 * Default fields are matched by `fieldTypeName` and given a new field type that carries the
 * template's value, with workspace choices read from the authenticated user.
 */
package talnero.features.ticket.domain.helper.mapper

import agentgroups.AgentGroupsRelationHelper
import androidx.core.text.HtmlCompat
import talnero.features.ticket.data.model.TicketAgentFormField
import talnero.features.ticket.data.model.form.TicketFormSpecialFields
import talnero.features.ticket.data.model.form.TicketTemplateDetails
import talnero.features.ticket.domain.helper.util.TicketAgentFromFieldsDomainUtil
import talnero.features.ticket.domain.model.TicketTemplateDetailsWithFormFields
import talnero.libraries.common.business.domain.date.model.FSDate
import talnero.libraries.common.business.domain.model.AgentsGroupsRelationModel
import talnero.libraries.core.ui.mapper.DispatchedMapper
import talnero.libraries.form.lib.data.model.FormFieldChoice
import talnero.libraries.form.lib.data.model.FormFieldType
import talnero.libraries.user.domain.helper.extension.getWorkspaces
import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor
import kotlinx.coroutines.CoroutineDispatcher

class TicketTemplateDetailsWithFromFieldsMapper(
    dispatcher: CoroutineDispatcher,
    private val ticketAgentFromFieldsDomainUtil: TicketAgentFromFieldsDomainUtil,
    private val userInteractor: AuthenticatedUserInteractor
) : DispatchedMapper<TicketTemplateDetailsWithFromFieldsMapper.Input, TicketTemplateDetailsWithFormFields>(
    dispatcher
) {
    /**
     * Holds the three values `map` needs. The relation model supplies the id lookups and the
     * choice lists for the default agent and group fields.
     */
    data class Input(
        val ticketTemplateDetails: TicketTemplateDetails,
        val ticketFormFields: List<TicketAgentFormField>,
        val agentsGroupsRelationModel: AgentsGroupsRelationModel
    )

    /**
     * Returns one field per input field, in the same order, so an empty field list gives a
     * template with no form fields. A null template name becomes an empty string.
     */
    override suspend fun map(input: Input): TicketTemplateDetailsWithFormFields {
        val ticketTemplateDetails = input.ticketTemplateDetails
        val ticketFormFields = input.ticketFormFields
        return TicketTemplateDetailsWithFormFields(
            id = ticketTemplateDetails.templateId,
            name = ticketTemplateDetails.templateName ?: "",
            // Default fields are filled from the template directly, custom fields through the domain util
            formFields = ticketFormFields.map { field ->
                if (field.default) {
                    updateFieldValueForDefaultField(
                        field = field,
                        ticketDetailsForTemplate = ticketTemplateDetails,
                        agentsGroupsRelationModel = input.agentsGroupsRelationModel
                    )
                } else {
                    updateFieldValueForCustomField(
                        field = field,
                        ticketDetails = ticketTemplateDetails
                    )
                }
            },
            attachments = ticketTemplateDetails.attachments,
            cloudFiles = ticketTemplateDetails.cloudFiles,
            assets = ticketTemplateDetails.assets,
            tags = ticketTemplateDetails.tags
        )
    }

    /**
     * Passes the whole custom field list from the template to the util, which decides which entry
     * matches this field.
     */
    private suspend fun updateFieldValueForCustomField(
        field: TicketAgentFormField,
        ticketDetails: TicketTemplateDetails
    ): TicketAgentFormField {
        return ticketAgentFromFieldsDomainUtil.updateFieldValueForTicketAgentFormFields(
            field = field,
            customFields = ticketDetails.customFields
        )
    }

    /**
     * Returns a copy of the field with only `fieldType` replaced. Each known name casts the
     * existing type to one class, so a mismatch such as a "default_subject" field that is not
     * `Text` throws `ClassCastException` and fails the whole map. Unknown names keep their type
     * unchanged.
     */
    private fun updateFieldValueForDefaultField(
        field: TicketAgentFormField,
        ticketDetailsForTemplate: TicketTemplateDetails,
        agentsGroupsRelationModel: AgentsGroupsRelationModel
    ): TicketAgentFormField {
        // Priority, source, urgency and impact keep a value only when a choice id equals the
        // template value, and otherwise become null. Ticket type, department and category values
        // are written without checking the choices. Planned dates are wrapped in
        // `FSZonedDateTime`.
        return field.copy(fieldType = when (field.fieldTypeName) {
            "default_subject" -> (field.fieldType as FormFieldType.Text).copy(
                value = ticketDetailsForTemplate.subject
            )

            "default_description" -> (field.fieldType as FormFieldType.Paragraph).copy(
                value = ticketDetailsForTemplate.description?.let {
                    // Strips the HTML markup so the paragraph field holds plain text; for example
                    // "<b>Hi</b>" gives "Hi". A null description leaves the value null.
                    HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
                }
            )

            "default_agent" -> {
                // A null or unknown `responderId` finds no agent, so the dropdown value is null
                // and the blank entry stays selected.
                val agent = agentsGroupsRelationModel.agentsMap[ticketDetailsForTemplate.responderId]
                // Choices are the agents that `AgentGroupsRelationHelper.getAgents` returns for
                // the template's workspace, so the list depends on `workspaceId`.
                val availableAgentsInGroup = AgentGroupsRelationHelper.getAgents(
                    agentsGroupsRelationModel, ticketDetailsForTemplate.workspaceId
                )

                // Builds a new dropdown instead of copying the old type, so any choices the field
                // had before are discarded. `isBlank` set to true permits an empty selection.
                FormFieldType.DropDown(
                    value = agent?.id?.toString(),
                    choices = availableAgentsInGroup.map {
                        // Numeric agent ids are turned into strings so that they compare equal to
                        // the dropdown value built from `agent?.id`.
                        FormFieldChoice(
                            id = it.id.toString(),
                            value = it.name
                        )
                    },
                    isBlank = true
                )
            }

            "default_group" -> {
                // Works like the agent case: a null or unknown `groupId` gives a null value.
                val group = agentsGroupsRelationModel.groupsMap[ticketDetailsForTemplate.groupId]
                // Groups are limited to the template's workspace through the helper. Any choices
                // the field had before are not reused.
                val availableGroupsInWorkspace = AgentGroupsRelationHelper.getGroups(
                    agentsGroupsRelationModel, ticketDetailsForTemplate.workspaceId
                )

                FormFieldType.DropDown(
                    value = group?.id?.toString(),
                    choices = availableGroupsInWorkspace.map {
                        FormFieldChoice(
                            id = it.id.toString(),
                            value = it.name
                        )
                    },
                    isBlank = true
                )
            }

            "default_status" -> {
                // The status choices sit in the special-field info of a `Custom` type, and the
                // field is rebuilt as a plain dropdown from them.
                val statusField = (field.fieldType as FormFieldType.Custom<*>).info as TicketFormSpecialFields.StatusField
                // Matches the status as a string. For example, status 2 selects the choice with id
                // "2", while a null or unmatched status gives null. `isBlank` is false here,
                // unlike the agent and group fields.
                FormFieldType.DropDown(
                    value = statusField.choices.firstOrNull { it.id == ticketDetailsForTemplate.status?.toString() }?.id,
                    choices = statusField.choices,
                    isBlank = false
                )
            }

            "default_priority" -> (field.fieldType as FormFieldType.DropDown).let { dropDown ->
                dropDown.copy(
                    value = dropDown.choices.firstOrNull { it.id == ticketDetailsForTemplate.priority?.value }?.id
                )
            }

            "default_source" -> (field.fieldType as FormFieldType.DropDown).let { dropDown ->
                dropDown.copy(
                    value = dropDown.choices.firstOrNull { it.id == ticketDetailsForTemplate.source.toString() }?.id
                )
            }

            "default_ticket_type" -> when (val fieldType = field.fieldType) {
                is FormFieldType.DropDown -> fieldType.copy(
                    value = ticketDetailsForTemplate.type?.value
                )

                is FormFieldType.DropDownDynamic -> fieldType.copy(
                    value = ticketDetailsForTemplate.type?.value
                )

                else -> fieldType
            }

            "default_department" -> (field.fieldType as FormFieldType.DropDown).copy(
                value = ticketDetailsForTemplate.departmentId?.toString()
            )

            "default_category" -> (field.fieldType as FormFieldType.Dependent).let { dependent ->
                dependent.copy(
                    levelOneValue = ticketDetailsForTemplate.category,
                    levelTwo = dependent.levelTwo.copy(value = ticketDetailsForTemplate.subCategory),
                    levelThree = dependent.levelThree.copy(value = ticketDetailsForTemplate.itemCategory)
                )
            }

            "default_urgency" -> (field.fieldType as FormFieldType.DropDown).let { dropDown ->
                dropDown.copy(
                    value = dropDown.choices.firstOrNull { it.id == ticketDetailsForTemplate.urgency?.value }?.id
                )
            }

            "default_impact" -> (field.fieldType as FormFieldType.DropDown).let { dropDown ->
                dropDown.copy(
                    value = dropDown.choices.firstOrNull { it.id == ticketDetailsForTemplate.impact?.value }?.id
                )
            }

            "default_planned_start_date" -> (field.fieldType as FormFieldType.DateTime).copy(
                value = ticketDetailsForTemplate.plannedStartDate?.let { FSDate.FSZonedDateTime(it) }
            )

            "default_planned_end_date" -> (field.fieldType as FormFieldType.DateTime).copy(
                value = ticketDetailsForTemplate.plannedEndDate?.let { FSDate.FSZonedDateTime(it) }
            )

            "default_planned_effort" -> (field.fieldType as FormFieldType.Text).copy(
                value = ticketDetailsForTemplate.plannedEffort
            )

            "default_workspace" -> (field.fieldType as FormFieldType.WorkspaceDropDown).copy(
                value = userInteractor.getWorkspaces().firstOrNull {
                    // The numeric `workspaceId` is compared as a string with the user's workspace
                    // ids. If none matches, for example when the user lacks that workspace, the
                    // value becomes null.
                    it.id == ticketDetailsForTemplate.workspaceId.toString()
                }?.id
            )

            else -> field.fieldType
        })
    }
}
