/*
 * Runs a requester ticket search by forwarding the search term and page number to the ticket
 * repository and returning the matches it gives back.
 */
package talnero.features.supportportal.domain.usecase.ticket

import talnero.features.supportportal.data.model.ticket.SupportSearchTicket
import talnero.features.supportportal.data.repository.TicketSupportPortalRepository
import talnero.libraries.core.domain.usecase.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class GetRequesterSearchTicketsUseCase(
    dispatcher: CoroutineDispatcher,
    private val ticketSupportPortalRepository: TicketSupportPortalRepository
) : UseCase<GetRequesterSearchTicketsUseCase.Param, List<SupportSearchTicket>>(
    dispatcher
) {

    override suspend fun execute(param: Param): List<SupportSearchTicket> {
        return ticketSupportPortalRepository.getSearchTicketsForRequester(
            param.searchTerm,
            param.page
        )
    }

    /**
     * searchTerm may be null and page is not range-checked here, so both reach the repository
     * unchanged.
     */
    data class Param(val searchTerm: String?, val page: Int)
}
