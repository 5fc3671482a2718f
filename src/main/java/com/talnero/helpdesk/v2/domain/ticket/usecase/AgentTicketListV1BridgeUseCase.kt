/*
 * Adapts the agent ticket list from the newer ticket feature into the older Ticket model. It runs
 * the injected list use case with the caller's param, unwraps the result, and passes each returned
 * ticket through TicketListV1Mapper in its original order.
 */
package com.talnero.helpdesk.v2.domain.ticket.usecase

import com.talnero.helpdesk.domain.ticket.model.Ticket
import com.talnero.helpdesk.v2.domain.ticket.mapper.TicketListV1Mapper
import talnero.features.ticket.domain.usecase.list.GetAgentTicketListUseCase
import talnero.features.ticket.domain.usecase.list.model.GetAgentTicketListParam
import talnero.libraries.core.domain.model.getOrThrow
import talnero.libraries.core.domain.usecase.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class AgentTicketListV1BridgeUseCase(
    dispatcher: CoroutineDispatcher,
    private val getAgentTicketListUseCase: GetAgentTicketListUseCase,
    private val ticketListV1Mapper: TicketListV1Mapper
) : UseCase<GetAgentTicketListParam, List<Ticket>>(dispatcher) {
    override suspend fun execute(param: GetAgentTicketListParam): List<Ticket> {
        val ticketListV2Result =
            getAgentTicketListUseCase(param)
        // Only a successful inner result reaches the mapper, because getOrThrow is the single
        // unwrap step and no fallback list is supplied.
        return ticketListV2Result.getOrThrow().map { ticketV2 ->
            ticketListV1Mapper(ticketV2)
        }
    }
}
