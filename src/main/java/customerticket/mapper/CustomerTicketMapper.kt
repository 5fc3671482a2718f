/*
 * Converts a Ticket2 into a CustomerTicketUIModel on the dispatcher passed to DispatchedMapper.
 * Id, display id and subject are copied straight across. Due-date text and properties come from
 * the injected utility classes, and the workspace is looked up for the authenticated user and
 * mapped separately.
 */
package customerticket.mapper

import app.mapper2.WorkspaceMapper
import customer.tickets.ui.CustomerTicketUIModel
import customerticket.CustomerTicketUtils
import talnero.libraries.core.ui.mapper.DispatchedMapper
import talnero.libraries.ticket.lib.data.model.Ticket2
import talnero.libraries.user.domain.helper.extension.getWorkspace
import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor
import kotlinx.coroutines.CoroutineDispatcher
import ticketui.TicketUiUtils

class CustomerTicketMapper(
    dispatcher: CoroutineDispatcher,
    private val customerTicketUtils: CustomerTicketUtils,
    private val userInteractor: AuthenticatedUserInteractor,
    private val workspaceUIMapper: WorkspaceMapper,
    private val ticketUiUtils: TicketUiUtils,
) : DispatchedMapper<Ticket2, CustomerTicketUIModel>(dispatcher) {

    override suspend fun map(ticket: Ticket2) = CustomerTicketUIModel(
        ticketId = ticket.id,
        ticketDisplayId = ticket.humanDisplayId,
        dueOn = ticketUiUtils.createDueOn(
            statusId = ticket.status?.statusId,
            closedAt = ticket.closedAt,
            dueBy = ticket.dueBy
        ),
        ticketSubject = ticket.subject,
        workspaceUiModel = userInteractor.getWorkspace(ticket.workspaceId.toString())?.let {
            workspaceUIMapper(
                it
            )
        },
        properties = customerTicketUtils.buildProperties(ticket)
    )
}
