/*
 * Produces the search result view model for a ticket merge candidate. It first runs
 * TicketMergeItemMapper and then copies that result's six fields into a
 * TicketMergeSearchItemViewModel.
 */
package app.ticket.mapper2

import talnero.features.ticket.data.model.actions.TicketMerge2
import talnero.libraries.core.ui.mapper.DispatchedMapper
import kotlinx.coroutines.CoroutineDispatcher
import ticket.viewmodel.TicketMergeSearchItemViewModel

class TicketMergeMapper(
    dispatcher: CoroutineDispatcher,
    private val ticketMergeItemMapper: TicketMergeItemMapper
) : DispatchedMapper<TicketMerge2, TicketMergeSearchItemViewModel>(dispatcher) {

    override suspend fun map(input: TicketMerge2): TicketMergeSearchItemViewModel {
        // Inside run, the unqualified names read from the item view model while it is the new
        // search item, so the values are copied rather than recomputed.
        return ticketMergeItemMapper.invoke(input).run {
            TicketMergeSearchItemViewModel().also {
                it.ticketId = ticketId
                it.displayId = displayId
                it.humanDisplayId = humanDisplayId
                it.subject = subject
                it.requesterName = requesterName
                it.createdAt = createdAt
            }
        }
    }
}
