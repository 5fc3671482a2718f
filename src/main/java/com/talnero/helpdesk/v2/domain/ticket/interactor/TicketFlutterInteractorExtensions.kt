package com.talnero.helpdesk.v2.domain.ticket.interactor

import io.reactivex.Completable
import io.reactivex.Single
import association.ChangeStatusSource
import com.talnero.helpdesk.v2.domain.base.extension.invokeRxCompletableInMain
import com.talnero.helpdesk.v2.domain.base.extension.invokeRxInMain
import filter.FormFieldView
import talnero.libraries.common.base.data.model.ModuleType
import talnero.libraries.core.domain.model.getOrThrow
import ticket.TicketSummaryScopeProvider

/**
 * Each extension wraps one provider call in invokeRxCompletableInMain or invokeRxInMain, so
 * callers get a Completable or Single back instead of calling the provider directly.
 */
fun TicketSummaryScopeProvider.associateTicketRx(
    moduleType: ModuleType,
    moduleId: String,
    ticketIds: List<String>,
    associationType: ChangeStatusSource
): Completable {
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
): Completable {
    return invokeRxCompletableInMain({
        dissociateTicket(moduleType, moduleId, ticketId, associationType).getOrThrow()
    })
}

fun TicketSummaryScopeProvider.getAssociatedTicketListRx(
    moduleType: ModuleType,
    moduleId: String,
    fetchArchivedTickets: Boolean,
    associationType: ChangeStatusSource
): Single<ModuleTicketAssociationDomainTO?> {
    return invokeRxInMain({
        getAssociatedTicketList(moduleType, moduleId, fetchArchivedTickets, associationType).getOrThrow()
    })
}

fun TicketSummaryScopeProvider.getTicketListForAssociationRx(
    moduleType: ModuleType,
    moduleId: String,
    associationType: ChangeStatusSource,
    page: Long
): Single<TicketListDomainTO?> {
    return invokeRxInMain({
        // page is passed through unchecked; any range rule is left to getTicketListForAssociation.
        getTicketListForAssociation(moduleType, moduleId, associationType, page).getOrThrow()
    })
}

fun TicketSummaryScopeProvider.saveAsFilterRx(
    filters: FormFieldView
): Single<FormFieldView?> {
    return invokeRxInMain({
        // Unlike the association calls, this result is returned as is, with no getOrThrow.
        saveAsFilter(filters)
    })
}

fun TicketSummaryScopeProvider.saveFilterRx(
    filterId: Long,
    filters: FormFieldView
): Single<Unit> {
    return invokeRxInMain({
        saveFilter(filterId, filters)
    })
}

fun TicketSummaryScopeProvider.searchTicketsInAssociationListRx(
    moduleType: ModuleType, associationType: ChangeStatusSource, searchTerm: String
): Single<FilterListDomainTO?> {
    return invokeRxInMain({
        searchTicketsInAssociationList(moduleType, associationType, searchTerm).getOrThrow()
    })
}
