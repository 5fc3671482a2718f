/*
 * Turns one Ticket2 into a TicketListItemViewModel, with the mapping run on the dispatcher handed
 * to DispatchedMapper. map reads the ticket's fields and resolves localized labels through the
 * injected context. It parses the ISO timestamps twice: once into relative "updated" text and once
 * into a formatted creation date through FormatDateUseCase. The injected portal sets one flag, and
 * the workspace id becomes a workspace UI model through workspacePresentationUtil.
 */
package app.ticket.mapper

import com.talnero.helpdesk.R
import android.content.Context
import app.formfield.FormFieldMapper
import app.formfield.WorkspacePresentationUtil
import datetime.DateFormats
import datetime.DateTimeParser
import datetime.toEpochMillis
import talnero.libraries.common.business.data.model.Portal
import talnero.libraries.common.business.domain.date.model.FSDate
import talnero.libraries.common.business.domain.date.model.FSFormat
import talnero.libraries.common.business.domain.date.usecase.FormatDateUseCase
import talnero.libraries.core.ui.mapper.DispatchedMapper
import talnero.libraries.ticket.lib.data.model.Ticket2
import talnero.libraries.ticket.lib.data.model.TicketType
import kotlinx.coroutines.CoroutineDispatcher
import ticket.viewmodel.TicketListItemViewModel

class TicketDetailMapper(
    dispatcher: CoroutineDispatcher,
    private val workspacePresentationUtil: WorkspacePresentationUtil,
    private val context: Context,
    private val portal: Portal,
    private val formatDateUseCase: FormatDateUseCase
) : DispatchedMapper<TicketDetailMapper.TicketDetailInput, TicketListItemViewModel>(dispatcher) {

    data class TicketDetailInput(
        val ticket: Ticket2
    )

    /**
     * Suspends because formatDate calls the suspending FormatDateUseCase, and DispatchedMapper
     * decides which dispatcher runs it.
     */
    override suspend fun map(input: TicketDetailInput): TicketListItemViewModel {
        val ticket = input.ticket
        /**
         * The arguments are positional, so their order must match the view model constructor
         * exactly. The second argument is true only for Portal.AGENT_PORTAL. The boolean after the
         * relative time is true while closedAt is null. The requester name appears both inside the
         * formatted "requested by" string and on its own.
         */
        return TicketListItemViewModel(
            ticket.id.toString(),
            portal == Portal.AGENT_PORTAL,
            FormFieldMapper.getPriorityColorRes(ticket.priority.value.toInt()),
            R.drawable.ic_tkt_status,
            getTypeLabel(ticket.type),
            ticket.displayId,
            ticket.humanDisplayId,
            ticket.status?.name,
            ticket.subject,
            String.format(
                context.getString(R.string.tkt_ticket_requested_by_s),
                ticket.requester?.name
            ),
            FormFieldMapper.getRelativeTimeText(
                DateTimeParser.parse(
                    ticket.updatedAt,
                    DateFormats.ISO_DATE_TIME_FORMAT
                ).toEpochMillis()
            ),
            ticket.closedAt == null,
            "",
            ticket.status?.name,
            ticket.responder?.name,
            ticket.priority.name,
            ticket.requester?.name,
            formatDate(
                FSDate.FSZonedDateTime(
                    DateTimeParser.parse(
                        ticket.createdAt,
                        DateFormats.ISO_DATE_TIME_FORMAT
                    )
                ),
                FSFormat.EEE_dd_MMM_hh_mm_a
            ),
            workspacePresentationUtil.toWorkspaceUiModel(ticket.workspaceId.toString()),
        ).apply {
            // A null isArchived from the ticket is shown as not archived.
            isArchived = ticket.isArchived ?: false
        }

    }

    /**
     * Picks the localized label for the ticket type; any TicketType not listed, including values
     * added later, falls back to the incident label.
     */
    private fun getTypeLabel(type: TicketType): String = when (type) {
        TicketType.INCIDENT -> context.getString(R.string.tkt_incident)
        TicketType.SR -> context.getString(R.string.tkt_sr)
        TicketType.CASE -> context.getString(R.string.tkt_case)
        TicketType.QUERY -> context.getString(R.string.tkt_query)
        TicketType.ISSUE -> context.getString(R.string.tkt_issue)
        TicketType.REQUEST -> context.getString(R.string.tkt_req)
        else -> context.getString(R.string.tkt_incident)
    }

    /**
     * Wraps the date and pattern in the use case's Parameter, so EEE_dd_MMM_hh_mm_a formatting
     * stays inside FormatDateUseCase.
     */
    private suspend fun formatDate(date: FSDate, format: FSFormat): String {
        return formatDateUseCase(FormatDateUseCase.Parameter(date, format))
    }
}
