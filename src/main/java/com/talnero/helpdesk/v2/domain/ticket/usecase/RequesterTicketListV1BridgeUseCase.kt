/*
 * Fetches a requester's ticket list through GetRequesterTicketListUseCase and turns each
 * support-portal ticket into a Ticket with RequesterTicketListV1Mapper. The
 * GetRequesterTicketListParam is passed on unchanged, and the dispatcher goes to the UseCase base.
 */
package com.talnero.helpdesk.v2.domain.ticket.usecase

import com.talnero.helpdesk.domain.ticket.model.Ticket
import com.talnero.helpdesk.v2.domain.ticket.mapper.RequesterTicketListV1Mapper
import talnero.features.supportportal.data.model.ticket.TicketSupportPortal
import talnero.features.supportportal.domain.usecase.ticket.GetRequesterTicketListUseCase
import talnero.features.supportportal.domain.usecase.ticket.model.GetRequesterTicketListParam
import talnero.libraries.core.domain.model.getOrThrow
import talnero.libraries.core.domain.usecase.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class RequesterTicketListV1BridgeUseCase(
    dispatcher: CoroutineDispatcher,
    private val getRequesterTicketListUseCase: GetRequesterTicketListUseCase,
    private val requesterTicketListV1Mapper: RequesterTicketListV1Mapper
) : UseCase<GetRequesterTicketListParam, List<Ticket>>(dispatcher) {

    override suspend fun execute(param: GetRequesterTicketListParam): List<Ticket> {
        // Because of type erasure this cast checks only that the value is a List, so a wrong
        // element type fails later with ClassCastException when that element reaches the mapper.
        val supportPortalTickets = getRequesterTicketListUseCase(param).getOrThrow() as List<TicketSupportPortal>
        // map keeps size and order, and an empty list gives an empty result.
        return supportPortalTickets.map { supportPortalTicket ->
            requesterTicketListV1Mapper(supportPortalTicket)
        }
    }
}
