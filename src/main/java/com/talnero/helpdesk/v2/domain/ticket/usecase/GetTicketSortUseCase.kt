/*
 * Supplies the sort options for a ticket list by portal. For agents it builds a fixed list of five
 * options from TicketSortOrderBy values, each with an empty string as its second argument. For
 * requesters it asks the support portal repository instead. It extends NonFailableUseCase, so its
 * result is returned without the getOrThrow unwrapping used elsewhere.
 */
package com.talnero.helpdesk.v2.domain.ticket.usecase

import talnero.features.supportportal.data.model.ticket.TicketSupportPortalSortBy
import talnero.features.supportportal.data.repository.TicketSupportPortalRepository
import talnero.libraries.common.business.data.model.Portal
import talnero.libraries.core.domain.usecase.NonFailableUseCase
import talnero.libraries.ticket.lib.data.model.TicketSortOrderBy
import kotlinx.coroutines.CoroutineDispatcher

class GetTicketSortUseCase(
    dispatcher: CoroutineDispatcher,
    private val ticketSupportPortalRepository: TicketSupportPortalRepository
) :
    NonFailableUseCase<GetTicketSortUseCase.Param, List<TicketSupportPortalSortBy>>(dispatcher) {

    override suspend fun execute(param: Param): List<TicketSupportPortalSortBy> = when (param.portal) {
        Portal.AGENT_PORTAL -> {
            // The order of these add calls is the order the options are returned: due-by time,
            // date created, last modified, priority, then status.
            buildList {
                add(TicketSupportPortalSortBy(TicketSortOrderBy.DUE_BY_TIME.value, ""))
                add(TicketSupportPortalSortBy(TicketSortOrderBy.DATE_CREATED.value, ""))
                add(TicketSupportPortalSortBy(TicketSortOrderBy.LAST_MODIFIED.value, ""))
                add(TicketSupportPortalSortBy(TicketSortOrderBy.PRIORITY.value, ""))
                add(TicketSupportPortalSortBy(TicketSortOrderBy.STATUS.value, ""))
            }
        }

        // The repository list is returned as is, and none of the fixed agent options are merged
        // into it.
        Portal.REQUESTER_PORTAL ->
            ticketSupportPortalRepository.getSortListForRequester()
    }

    data class Param(val portal: Portal)
}
