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
    dispatcher = dispatcher
) {

    override suspend fun execute(param: GetRequesterTicketListParam): List<TicketSupportPortal> {
        // Filter, sort and paging values go to the repository by name, unchanged; no defaults or
        // range checks are applied here.
        return ticketSupportPortalRepository.getTicketListForRequester(
            filterId = param.filterId,
            orderBy = param.orderBy,
            orderType = param.orderType,
            requestedBy = param.requestedBy,
            page = param.page
        )
    }
}
