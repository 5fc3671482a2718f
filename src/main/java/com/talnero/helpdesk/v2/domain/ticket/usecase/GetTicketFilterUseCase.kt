/*
 * Returns the ticket filter list for the given portal. Agents get their filters from the agent
 * filter use case, which takes Unit as its input and is unwrapped with getOrThrow. Requesters get
 * them straight from the support portal interactor.
 */
package com.talnero.helpdesk.v2.domain.ticket.usecase

import talnero.features.supportportal.domain.interactor.TicketSupportPortalInteractor
import talnero.features.ticket.domain.usecase.list.GetAgentTicketFilterUseCase
import talnero.libraries.common.business.data.model.Portal
import talnero.libraries.core.domain.model.getOrThrow
import talnero.libraries.core.domain.usecase.UseCase
import talnero.libraries.ticket.lib.data.model.TicketFilter
import kotlinx.coroutines.CoroutineDispatcher

class GetTicketFilterUseCase(
    dispatcher: CoroutineDispatcher,
    private val getAgentTicketFilterUseCase: GetAgentTicketFilterUseCase,
    private val ticketSupportPortalInteractor: TicketSupportPortalInteractor,
) : UseCase<GetTicketFilterUseCase.Param, List<TicketFilter>>(dispatcher) {
    override suspend fun execute(param: Param): List<TicketFilter> = when (param.portal) {
        Portal.AGENT_PORTAL -> getAgentTicketFilterUseCase(Unit).getOrThrow()
        // Unlike the agent branch, nothing here unwraps a result, so whatever the interactor
        // returns or throws passes through unchanged.
        Portal.REQUESTER_PORTAL -> ticketSupportPortalInteractor.getTicketFiltersForRequester()
    }

    data class Param(val portal: Portal)
}
