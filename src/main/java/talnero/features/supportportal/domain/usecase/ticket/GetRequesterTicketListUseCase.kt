/*
 * Fetches a page of the requester's tickets by passing the filter, sort field, sort direction,
 * requester and page from one parameter object to the ticket repository and returning its list.
 */
package talnero.features.supportportal.domain.usecase.ticket

import talnero.features.supportportal.data.model.ticket.TicketSupportPortal
import talnero.features.supportportal.data.repository.TicketSupportPortalRepository
import talnero.features.supportportal.domain.usecase.ticket.model.GetRequesterTicketListParam
import talnero.libraries.core.domain.usecase.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class GetRequesterTicketListUseCase(
    dispatcher: CoroutineDispatcher,
    private val ticketSupportPortalRepository: TicketSupportPortalRepository
) : UseCase<GetRequesterTicketListParam, List<TicketSupportPortal>>(
    dispatcher
) {

    /**
     * The repository's list is returned as is, with no filtering or mapping, so an empty list
     * reaches the caller unchanged.
     */
    override suspend fun execute(param: GetRequesterTicketListParam): List<TicketSupportPortal> {
        // Filter, sort and paging values go to the repository in order, unchanged; no defaults or
        // range checks are applied here.
        return ticketSupportPortalRepository.getTicketListForRequester(
            param.filterId,
            param.orderBy,
            param.orderType,
            param.requestedBy,
            param.page
        )
    }
}
