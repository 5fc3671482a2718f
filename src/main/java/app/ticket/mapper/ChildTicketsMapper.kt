/*
 * Builds the related-tickets view model for a ticket's children. Each active and archived child
 * Ticket2 is turned into a list item through TicketDetailMapper, and a section title is added for
 * each list that ends up non-empty. The parent slot is left null, so the same view model type can
 * also carry the parent case built by ParentTicketMapper.
 */
package app.ticket.mapper

import account.Option
import ticket.content.RelatedTicketsUtil
import talnero.libraries.core.ui.mapper.DispatchedMapper
import talnero.libraries.ticket.lib.data.model.Ticket2
import kotlinx.coroutines.CoroutineDispatcher
import ticket.viewmodel.RelatedTicketListItemViewModel

class ChildTicketsMapper(
    dispatcher: CoroutineDispatcher,
    private val ticketListItemMapper: TicketDetailMapper,
    private val relatedTicketsUtil: RelatedTicketsUtil,
) : DispatchedMapper<ChildTicketsMapper.ChildTicketsInput, RelatedTicketListItemViewModel>(dispatcher) {

    override suspend fun map(input: ChildTicketsInput): RelatedTicketListItemViewModel {
        val childTickets = input.childTickets.map { ticket ->
            ticketListItemMapper(TicketDetailMapper.TicketDetailInput(ticket))
        }

        val archivedChildTickets = input.archivedChildTickets.map { ticket ->
            ticketListItemMapper(TicketDetailMapper.TicketDetailInput(ticket))
        }

        val options = mutableListOf<Option>()
        // Titles are added only for non-empty lists, child before archived, so options holds zero,
        // one or two entries; with no children at all it stays empty.
        if (childTickets.isNotEmpty()) {
            options.add(relatedTicketsUtil.getSectionTitle("ID_CHILD_TICKETS"))
        }
        if (archivedChildTickets.isNotEmpty()) {
            options.add(relatedTicketsUtil.getSectionTitle("ID_CHILD_ARCHIVED_TICKETS"))
        }

        return RelatedTicketListItemViewModel(
            null,
            childTickets,
            archivedChildTickets,
            options,
        )
    }

    class ChildTicketsInput(
        val childTickets: List<Ticket2>,
        val archivedChildTickets: List<Ticket2>,
    )
}
