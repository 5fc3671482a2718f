/*
 * Adapts TicketFlutterInteractor's ticket association, association listing, search and
 * filter-saving calls into RxJava types through extension functions that hold no state of their
 * own. Calls returning nothing become Completable and calls returning a value become Single, each
 * built by passing a lambda to invokeRxCompletableInMain or invokeRxInMain.
 */
package com.talnero.helpdesk.v2.domain.ticket.interactor

import io.reactivex.Completable
import io.reactivex.Single
import app.ticket.ChangeStatus as ChangeStatusSource
import app.ticket.FilterResponse
import app.ticket.SaveTicketFiltersParams
import app.ticket.TicketListResponse2
import app.ticket.flutter.TicketFlutterInteractor
import com.talnero.helpdesk.v2.domain.base.extension.invokeRxCompletableInMain
import com.talnero.helpdesk.v2.domain.base.extension.invokeRxInMain
import talnero.libraries.common.base.data.model.ModuleType
import talnero.libraries.core.domain.model.getOrThrow

/**
 * Each extension wraps one provider call in invokeRxCompletableInMain or invokeRxInMain, so
 * callers get a Completable or Single back instead of calling the provider directly.
 */
fun TicketFlutterInteractor.associateTicketRx(
    moduleType: ModuleType,
    moduleId: String,
    ticketIds: List<String>,
    associationType: ChangeStatusSource
): Completable {
    // The provider call runs inside the lambda, not here, so it happens only when
    // invokeRxCompletableInMain runs the lambda; getOrThrow unwraps the provider's result there.
    return invokeRxCompletableInMain({
        associateTicket(moduleType, moduleId, ticketIds, associationType).getOrThrow()
    })
}

fun TicketFlutterInteractor.dissociateTicketRx(
    moduleType: ModuleType,
    moduleId: String,
    ticketId: String,
    associationType: ChangeStatusSource
): Completable {
    // Takes a single ticketId, unlike associateTicketRx's list, so removing several tickets takes
    // one call each.
    return invokeRxCompletableInMain({
        dissociateTicket(moduleType, moduleId, ticketId, associationType).getOrThrow()
    })
}

fun TicketFlutterInteractor.getAssociatedTicketListRx(
    moduleType: ModuleType,
    moduleId: String,
    fetchArchivedTickets: Boolean,
    associationType: ChangeStatusSource
): Single<TicketListResponse2> {
    // The lambda's unwrapped TicketListResponse2 becomes the Single's value.
    return invokeRxInMain({
        getAssociatedTicketList(moduleType, moduleId, fetchArchivedTickets, associationType).getOrThrow()
    })
}

fun TicketFlutterInteractor.getTicketListForAssociationRx(
    moduleType: ModuleType,
    moduleId: String,
    associationType: ChangeStatusSource,
    page: Long
): Single<TicketListResponse2> {
    // Passes page through unchanged to the provider.
    return invokeRxInMain({
        getTicketListForAssociation(moduleType, moduleId, associationType, page).getOrThrow()
    })
}

fun TicketFlutterInteractor.saveAsFilterRx(
    filters: SaveTicketFiltersParams
): Single<FilterResponse> {
    // The result of saveAsFilter is used directly with no getOrThrow, so its value is what the
    // Single carries.
    return invokeRxInMain({
        saveAsFilter(filters)
    })
}

fun TicketFlutterInteractor.saveFilterRx(
    filterId: Long,
    filters: SaveTicketFiltersParams
): Single<Unit> {
    // saveFilter's result is returned as is, so the Single emits Unit rather than the saved
    // filter.
    return invokeRxInMain({
        saveFilter(filterId, filters)
    })
}

fun TicketFlutterInteractor.searchTicketsInAssociationListRx(
    moduleType: ModuleType, associationType: ChangeStatusSource, searchTerm: String
): Single<TicketListResponse2> {
    // Takes no moduleId, so the search is scoped only by moduleType, associationType and
    // searchTerm.
    return invokeRxInMain({
        searchTicketsInAssociationList(moduleType, associationType, searchTerm).getOrThrow()
    })
}
