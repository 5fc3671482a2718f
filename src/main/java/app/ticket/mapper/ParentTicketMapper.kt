/*
 * Builds the related-tickets view model for a ticket's parent. The parent Ticket2 is mapped to a
 * list item through TicketDetailMapper and paired with one section title, while both child list
 * slots are null.
 */
package app.ticket.mapper

import account.Option
import ticket.content.RelatedTicketsUtil
import talnero.libraries.core.ui.mapper.DispatchedMapper
import talnero.libraries.ticket.lib.data.model.Ticket2
import kotlinx.coroutines.CoroutineDispatcher
import ticket.viewmodel.RelatedTicketListItemViewModel

class ParentTicketMapper(
    dispatcher: CoroutineDispatcher,
    private val ticketListItemMapper: TicketDetailMapper,
    private val relatedTicketsUtil: RelatedTicketsUtil,
) : DispatchedMapper<ParentTicketMapper.ParentTicketInput, RelatedTicketListItemViewModel>(dispatcher) {

    override suspend fun map(input: ParentTicketInput): RelatedTicketListItemViewModel {
        val parentTicket = ticketListItemMapper.invoke(
            TicketDetailMapper.TicketDetailInput(
                input.parentTicket,
            )
        )

        val options = mutableListOf<Option>()
        // Exactly one option is always added, chosen by the mapped item's isArchived flag, so the
        // section heading tells an archived parent apart from an active one.
        if (parentTicket.isArchived) {
            options.add(relatedTicketsUtil.getSectionTitle("ID_PARENT_ARCHIVED_TICKET"))
        } else {
            options.add(relatedTicketsUtil.getSectionTitle("ID_PARENT_TICKET"))
        }

        return RelatedTicketListItemViewModel(
            parentTicket,
            null,
            null,
            options,
        )
    }

    class ParentTicketInput(
        val parentTicket: Ticket2,
    )
}
