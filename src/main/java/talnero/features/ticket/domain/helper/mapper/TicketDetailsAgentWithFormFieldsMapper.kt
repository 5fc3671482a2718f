/*
 * Prefills a ticket form for an agent by copying the ticket's current values into each form
 * field's type, and flags the ticket as SLA-status and as subscribed. map sends built-in fields
 * (marked default) through a switch on the field type name. All other fields go to the injected
 * domain util together with the ticket's custom fields. It then copies the ticket details with the
 * two flags and pairs them with the updated fields in their original order. The instance also
 * holds a mutable flag that each default status mapping overwrites, so every call on the same
 * instance shares it.
 */
package talnero.features.ticket.domain.helper.mapper

import agentgroups.AgentGroupsRelationHelper
import talnero.features.ticket.data.model.TicketAgentFormField
import talnero.features.ticket.data.model.detail.TicketDetailsAgent
import talnero.features.ticket.data.model.form.TicketFormSpecialFields
import talnero.features.ticket.domain.helper.util.TicketAgentFromFieldsDomainUtil
import talnero.features.ticket.domain.model.TicketDetailsWithFormFields
import talnero.libraries.common.business.domain.date.model.FSDate
import talnero.libraries.common.business.domain.model.AgentsGroupsRelationModel
import talnero.libraries.core.ui.mapper.DispatchedMapper
import talnero.libraries.form.lib.data.model.FormFieldChoice
import talnero.libraries.form.lib.data.model.FormFieldType
import talnero.libraries.user.domain.helper.extension.getWorkspaces
import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor
import kotlinx.coroutines.CoroutineDispatcher

class TicketDetailsAgentWithFormFieldsMapper(
    dispatcher: CoroutineDispatcher,
    private val ticketAgentFromFieldsDomainUtil: TicketAgentFromFieldsDomainUtil,
    private val userInteractor: AuthenticatedUserInteractor
) : DispatchedMapper<TicketDetailsAgentWithFormFieldsMapper.Input, TicketDetailsWithFormFields>(dispatcher) {

    // Set while mapping the default status field
    private var isTicketSlaStatusType = false

    /**
     * Bundles the ticket, its form definition, the agent/group relation data used to build
     * assignee choices, and the ids of users watching the ticket.
     */
    data class Input(
        val ticketDetailsAgent: TicketDetailsAgent,
        val ticketFormFields: List<TicketAgentFormField>,
        val agentsGroupsRelationModel: AgentsGroupsRelationModel,
        val watcherIds: List<Long>
    )

    override suspend fun map(input: Input): TicketDetailsWithFormFields {
        val formFields = input.ticketFormFields.map {
            // The default flag alone picks the branch, so a built-in field never reaches the
            // custom-field util, even if its name is not one handled by the switch.
            if (it.default) {
                updateFieldValueForDefaultField(it, input.ticketDetailsAgent, input.agentsGroupsRelationModel)
            } else {
                updateFieldValueForCustomField(it, input.ticketDetailsAgent)
            }
        }

        /**
         * The SLA status flag is derived from this call's default_status field. If no such field
         * is present, the ticket is treated as not an SLA status.
         */
        val isSlaStatusType = input.ticketFormFields
            .lastOrNull { it.default && it.fieldTypeName == "default_status" }
            ?.let { (it.fieldType as? FormFieldType.Custom<*>)?.info as? TicketFormSpecialFields.StatusField }
            ?.let { statusField -> statusField.slaStatusMap[input.ticketDetailsAgent.status?.toString()] } ?: false
        /**
         * Subscription parses the current user's id as a Long: id "42" with watchers [7, 42] gives
         * true, while a null or non-numeric id gives false.
         */
        val updatedDetailForAgent = input.ticketDetailsAgent.copy(
            isTicketSlaStatusType = isSlaStatusType,
            isSubscription = userInteractor.getCurrentUserEntity().userId?.toLongOrNull()
                ?.let { input.watcherIds.contains(it) } ?: false
        )
        return TicketDetailsWithFormFields(
            ticketDetails = updatedDetailForAgent,
            formFields = formFields
        )
    }

    /**
     * The util receives the whole custom field collection and picks this field's value from it.
     */
    private suspend fun updateFieldValueForCustomField(
        ticketAgentFormField: TicketAgentFormField,
        ticketDetailsAgent: TicketDetailsAgent
    ): TicketAgentFormField = ticketAgentFromFieldsDomainUtil.updateFieldValueForTicketAgentFormFields(
        field = ticketAgentFormField,
        customFields = ticketDetailsAgent.customFields
    )

    /**
     * Most branches cast the field type with a hard cast, so a form that declares one of these
     * names with another type throws ClassCastException. Only default_ticket_type uses safe casts,
     * and it falls back to the unchanged type.
     */
    private fun updateFieldValueForDefaultField(
        ticketAgentFormField: TicketAgentFormField,
        ticketDetailAgent: TicketDetailsAgent,
        agentsGroupsRelationModel: AgentsGroupsRelationModel
    ): TicketAgentFormField {
        val fieldType = when (ticketAgentFormField.fieldTypeName) {
            "default_source" -> (ticketAgentFormField.fieldType as FormFieldType.DropDown).let {
                // Source is compared as a string id, so source 3 selects the choice with id "3".
                // If no choice matches, the value is null rather than the raw source.
                it.copy(value = it.choices.firstOrNull { choice -> choice.id == ticketDetailAgent.source.toString() }?.id)
            }
            "default_status" -> (ticketAgentFormField.fieldType as FormFieldType.Custom<*>).let {
                val statusField = it.info as TicketFormSpecialFields.StatusField
                val selectedStatus = statusField.choices.firstOrNull { choice -> choice.id == ticketDetailAgent.status?.toString() }?.id
                isTicketSlaStatusType = statusField.slaStatusMap[ticketDetailAgent.status?.toString()] ?: false
                // The custom status wrapper is replaced by a plain non-blank DropDown that reuses
                // the status choices, so the form shows status like any other dropdown.
                FormFieldType.DropDown(
                    value = selectedStatus,
                    choices = statusField.choices,
                    isBlank = false
                )
            }
            "default_workspace" -> {
                // The workspace is chosen only if it is one of the current user's workspaces.
                // Otherwise the value is null.
                val selectedWorkspaceId = userInteractor.getWorkspaces().firstOrNull { workspace ->
                    workspace.id == ticketDetailAgent.workspaceId.toString()
                }
                (ticketAgentFormField.fieldType as FormFieldType.WorkspaceDropDown).copy(value = selectedWorkspaceId?.id)
            }
            "default_subject" -> (ticketAgentFormField.fieldType as FormFieldType.Text).copy(value = ticketDetailAgent.subject)
            "default_planned_start_date" -> (ticketAgentFormField.fieldType as FormFieldType.DateTime).copy(
                value = ticketDetailAgent.plannedStartDate?.let { FSDate.FSZonedDateTime(it) }
            )
            "default_priority" -> (ticketAgentFormField.fieldType as FormFieldType.DropDown).let {
                // Priority, urgency and impact are matched against the choice ids by their value.
                // A null or unlisted value clears the selection.
                it.copy(value = it.choices.firstOrNull { choice -> choice.id == ticketDetailAgent.priority?.value }?.id)
            }
            "default_planned_effort" -> (ticketAgentFormField.fieldType as FormFieldType.Text).copy(value = ticketDetailAgent.plannedEffort)
            "default_ticket_type" -> (ticketAgentFormField.fieldType as? FormFieldType.DropDown)
                ?.copy(value = ticketDetailAgent.type.value)
                ?: (ticketAgentFormField.fieldType as? FormFieldType.DropDownDynamic)
                    ?.copy(value = ticketDetailAgent.type.value)
                ?: ticketAgentFormField.fieldType
            "default_urgency" -> (ticketAgentFormField.fieldType as FormFieldType.DropDown).let {
                it.copy(value = it.choices.firstOrNull { choice -> choice.id == ticketDetailAgent.urgency?.value }?.id)
            }
            "default_category" -> (ticketAgentFormField.fieldType as FormFieldType.Dependent).let {
                // All three category levels are set straight from the ticket, without checking
                // them against the available choices.
                it.copy(
                    levelOneValue = ticketDetailAgent.category,
                    levelTwo = it.levelTwo.copy(value = ticketDetailAgent.subCategory),
                    levelThree = it.levelThree.copy(value = ticketDetailAgent.itemCategory)
                )
            }
            "default_planned_end_date" -> (ticketAgentFormField.fieldType as FormFieldType.DateTime).copy(
                value = ticketDetailAgent.plannedEndDate?.let { FSDate.FSZonedDateTime(it) }
            )
            "default_agent" -> {
                // The selected agent is the responder id found in the relation map. The choices
                // come only from agents the helper returns for the ticket's workspace, so the
                // selected id may not be among them.
                val agent = agentsGroupsRelationModel.agentsMap[ticketDetailAgent.responderId]
                val agentsList = AgentGroupsRelationHelper.getAgents(
                    agentsGroupsRelationModel,
                    ticketDetailAgent.workspaceId
                )
                // isBlank is true, so an unassigned ticket (null agent) stays a valid empty
                // selection.
                FormFieldType.DropDown(
                    value = agent?.id?.toString(),
                    choices = agentsList.map { FormFieldChoice(it.id.toString(), it.name) },
                    isBlank = true
                )
            }

            "default_group" -> {
                // Groups follow the same pattern as agents: the selection comes from the group id
                // and the choices from the ticket's workspace.
                val group = agentsGroupsRelationModel.groupsMap[ticketDetailAgent.groupId]
                val groupList = AgentGroupsRelationHelper.getGroups(
                    agentsGroupsRelationModel,
                    ticketDetailAgent.workspaceId
                )
                FormFieldType.DropDown(
                    value = group?.id?.toString(),
                    choices = groupList.map { FormFieldChoice(it.id.toString(), it.name) },
                    isBlank = true
                )
            }
            "default_department" -> (ticketAgentFormField.fieldType as FormFieldType.DropDown).let {
                // The department id is set as a string without looking it up in the choices. A
                // null id clears the value.
                it.copy(value = ticketDetailAgent.departmentId?.toString())
            }
            "default_description" -> (ticketAgentFormField.fieldType as FormFieldType.Paragraph).copy(value = ticketDetailAgent.description)
            "default_impact" -> (ticketAgentFormField.fieldType as FormFieldType.DropDown).let {
                it.copy(value = it.choices.firstOrNull { choice -> choice.id == ticketDetailAgent.impact?.value }?.id)
            }
            else -> ticketAgentFormField.fieldType
        }

        // Only the field type is replaced. Every other property of the form field is kept as
        // copied.
        return ticketAgentFormField.copy(fieldType = fieldType)
    }
}
