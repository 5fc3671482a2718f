/*
 * Looks up candidate tickets for a merge by passing a filter and a search term to the repository
 * and returning its list of TicketMerge2 as is.
 */
package talnero.features.ticket.domain.usecase.actions

import talnero.features.ticket.data.model.actions.SearchTicketsForMergeFilter
import talnero.features.ticket.data.model.actions.TicketMerge2
import talnero.features.ticket.data.repository.TicketRepository
import talnero.libraries.core.domain.usecase.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class SearchTicketsForMergeUseCase(
    dispatcher: CoroutineDispatcher,
    private val ticketRepository: TicketRepository,
) : UseCase<SearchTicketsForMergeUseCase.Param, List<TicketMerge2>>(dispatcher) {

    override suspend fun execute(param: Param): List<TicketMerge2> {
        return ticketRepository.searchTicketsForMerge(param.filter, param.term)
    }

    /**
     * term reaches the repository untrimmed; a blank term is not rejected here.
     */
    data class Param(
        val filter: SearchTicketsForMergeFilter,
        val term: String,
    )
}
