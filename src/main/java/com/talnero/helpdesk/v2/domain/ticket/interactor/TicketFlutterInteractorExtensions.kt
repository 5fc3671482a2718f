package com.talnero.helpdesk.v2.domain.ticket.interactor

import Dk.b_2
import Dk.w_2
import association.ChangeStatusSource
import com.talnero.helpdesk.v2.domain.base.extension.invokeRxCompletableInMain
import com.talnero.helpdesk.v2.domain.base.extension.invokeRxInMain
import filter.FormFieldView
import talnero.libraries.common.base.data.model.ModuleType
import talnero.libraries.core.domain.model.getOrThrow
import ticket.TicketSummaryScopeProvider

/**
 * Each extension wraps one provider call in invokeRxCompletableInMain or invokeRxInMain, so
 * callers get a b_2 or w_2 back instead of calling the provider directly.
 */
fun TicketSummaryScopeProvider.associateTicketRx(
    moduleType: ModuleType,
    moduleId: String,
    ticketIds: List<String>,
    associationType: ChangeStatusSource
): b_2 {
    return invokeRxCompletableInMain({
        // getOrThrow runs inside the block, so anything it throws is raised within
        // invokeRxCompletableInMain rather than at the call site.
        associateTicket(moduleType, moduleId, ticketIds, associationType).getOrThrow()
    })
}

fun TicketSummaryScopeProvider.dissociateTicketRx(
    moduleType: ModuleType,
    moduleId: String,
    ticketId: String,
    associationType: ChangeStatusSource
): b_2 {
    return invokeRxCompletableInMain({
        dissociateTicket(moduleType, moduleId, ticketId, associationType).getOrThrow()
    })
}

fun TicketSummaryScopeProvider.getAssociatedTicketListRx(
    moduleType: ModuleType,
    moduleId: String,
    fetchArchivedTickets: Boolean,
    associationType: ChangeStatusSource
): w_2<ModuleTicketAssociationDomainTO?> {
    return invokeRxInMain({
        getAssociatedTicketList(moduleType, moduleId, fetchArchivedTickets, associationType).getOrThrow()
    })
}

fun TicketSummaryScopeProvider.getTicketListForAssociationRx(
    moduleType: ModuleType,
    moduleId: String,
    associationType: ChangeStatusSource,
    page: Long
): w_2<TicketListDomainTO?> {
    return invokeRxInMain({
        // page is passed through unchecked; any range rule is left to getTicketListForAssociation.
        getTicketListForAssociation(moduleType, moduleId, associationType, page).getOrThrow()
    })
}

fun TicketSummaryScopeProvider.saveAsFilterRx(
    filters: FormFieldView
): w_2<FormFieldView?> {
    return invokeRxInMain({
        // Unlike the association calls, this result is returned as is, with no getOrThrow.
        saveAsFilter(filters)
    })
}

fun TicketSummaryScopeProvider.saveFilterRx(
    filterId: Long,
    filters: FormFieldView
): w_2<Unit> {
    return invokeRxInMain({
        saveFilter(filterId, filters)
    })
}

fun TicketSummaryScopeProvider.searchTicketsInAssociationListRx(
    moduleType: ModuleType, associationType: ChangeStatusSource, searchTerm: String
): w_2<FilterListDomainTO?> {
    return invokeRxInMain({
        searchTicketsInAssociationList(moduleType, associationType, searchTerm).getOrThrow()
    })
}
