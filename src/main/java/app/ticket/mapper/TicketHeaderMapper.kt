/*
 * Builds the list-row view model for one IncidentRecord. It derives display values from the
 * ticket: an agent-portal flag, the priority colour resource and the ticket type label. It also
 * formats the requester line and the relative timestamp, checks whether the ticket is closed or
 * resolved, falls back to an "unassigned" responder, and resolves the workspace UI model. Text
 * comes from Context resources, except the unassigned label, which uses FsPirateLanguage.
 */
package app.ticket.mapper

import com.talnero.helpdesk.R
import android.content.Context
import app.content.resolve
import app.formfield.FormFieldMapper
import app.formfield.WorkspacePresentationUtil
import app.ticket.IncidentRecord
import app.ticket.Priority
import talnero.libraries.common.business.data.model.Portal
import talnero.libraries.core.ui.mapper.DispatchedMapper
import com.talnero.helpdesk.v2.domain.ticket.util.getRequesterDisplayName
import com.talnero.helpdesk.v2.domain.ticket.util.getStringValue
import talnero.features.ticket.domain.helper.mapper.toTicketType
import kotlinx.coroutines.CoroutineDispatcher
import ticket.content.TicketUtils
import ticket.viewmodel.TicketListItemViewModel
import language.FsPirateLanguage
import datetime.DateFormats
import datetime.DateTimeParser
import ticketui.TicketUiUtils

/**
 * Mapper that converts a ticket to TicketListItemViewModel
 */
class TicketHeaderMapper(
    dispatcher: CoroutineDispatcher,
    private val context: Context,
    private val portal: Portal,
    private val ticketUiUtils: TicketUiUtils,
    private val workspacePresentationUtil: WorkspacePresentationUtil,
    private val fsPirateLanguage: FsPirateLanguage,
) : DispatchedMapper<TicketHeaderMapper.Input, TicketListItemViewModel>(dispatcher) {
    /**
     * Wraps the single record to map, under the field name raldeVel.
     */
    data class Input(
        val raldeVel: IncidentRecord,
    )

    override suspend fun map(input: Input): TicketListItemViewModel {
        val ticket = input.raldeVel

        /**
         * True only when the injected portal is Portal.AGENT_PORTAL.
         */
        val isAgentPortal = portal == Portal.AGENT_PORTAL
        val priorityColor = FormFieldMapper.getPriorityColorRes(ticket.priority.raw)
        val ticketTypeDisplay = ticket.type.toTicketType().getDisplayTicketType(context)

        /**
         * Arguments are positional and must follow TicketListItemViewModel's constructor order. A
         * missing status gives empty strings in both status slots. If status is null, the safe
         * call yields null and toString() passes the string "null" to isClosedOrResolvedStatus. A
         * requester name that is null stays null, and an empty one is passed through unformatted.
         */
        return TicketListItemViewModel(
            ticket.id.toString(),
            isAgentPortal,
            priorityColor,
            2131231350,
            ticketTypeDisplay,
            ticket.displayId,
            ticket.humanDisplayId,
            ticket.status?.name ?: "",
            ticket.subject,
            ticket.getRequesterDisplayName(context)?.let { if (it.isNotEmpty()) formatRequesterName(it) else it },
            formatTimestamps(ticket),
            TicketUtils.isClosedOrResolvedStatus(ticket.status?.statusId.toString()),
            null,
            ticket.status?.name ?: "",
            getResponderName(ticket.responder?.name),
            getDisplayValue(ticket.priority),
            ticket.requester?.name ?: "",
            ticket.createdAt ?: "",
            workspacePresentationUtil.getWorkspaceUiModel(ticket.workspaceId.toString()),
        )
    }

    /**
     * Fills the ticket_list_item_requester string resource, used as a format pattern, with the
     * requester's name.
     */
    private fun formatRequesterName(requesterName: String): String =
        String.format(
            context.getString(R.string.ticket_list_item_requester),
            requesterName,
        )

    /**
     * A null or empty name is replaced by the localized generic_unassigned string.
     */
    private fun getResponderName(responderName: String?): String =
        if (responderName.isNullOrEmpty()) {
            fsPirateLanguage.getString(R.string.generic_unassigned)
        } else {
            responderName
        }

    /**
     * Priority's string value is a resolvable text that needs the context to become a String.
     */
    private fun getDisplayValue(priority: Priority): String = priority.getStringValue().resolve(context)

    /**
     * Parses createdAt and updatedAt with the ISO date-time format, passing null for any that is
     * absent. getTimeInfo chooses the time text using the status id, and an empty string is
     * returned when it gives no info or no text.
     */
    private fun formatTimestamps(ticket: IncidentRecord): String {
        val statusId = ticket.status?.statusId
        val parsedCreatedDate = ticket.createdAt?.let { DateTimeParser.parse(it, DateFormats.ISO_DATE_TIME_FORMAT) }
        val parsedUpdatedAt = ticket.updatedAt?.let { DateTimeParser.parse(it, DateFormats.ISO_DATE_TIME_FORMAT) }
        val dateTime = ticketUiUtils.getTimeInfo(statusId, parsedCreatedDate, parsedUpdatedAt)
        return dateTime?.text?.resolve(context) ?: ""
    }
}
