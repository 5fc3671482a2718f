/*
 * Bridges the ticket support portal interactor's suspending calls to callers outside coroutines.
 * The department lookup becomes an Rx Single through rxSingle, while the other reads and saves use
 * runBlocking to hold the calling thread until the suspend call finishes.
 */
package com.talnero.helpdesk.v2.domain.ticket.usecase.extension

import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle
import talnero.features.supportportal.domain.interactor.TicketSupportPortalInteractor
import talnero.libraries.ticket.lib.data.model.TicketFilter
import talnero.features.supportportal.data.model.ticket.TicketSupportPortalDepartment
import kotlinx.coroutines.runBlocking

// Exposes the suspending department filter lookup as an Rx source
fun TicketSupportPortalInteractor.getDepartmentFiltersForRequesterRX(): Single<List<TicketSupportPortalDepartment>> = rxSingle {
    // The lookup runs again on each subscription, and an exception it throws becomes the Single's
    // error.
    getDepartmentFiltersForRequester()
}

/**
 * runBlocking returns the read's value, null included, and rethrows any exception it throws.
 */
fun TicketSupportPortalInteractor.getSelectedDepartmentFilterSync(): TicketFilter? = runBlocking {
    getSelectedDepartmentFilter()
}

fun TicketSupportPortalInteractor.getSelectedFilterSync(): TicketFilter? = runBlocking {
    getSelectedFilter()
}

fun TicketSupportPortalInteractor.getSelectedSortFilterSync(): String? = runBlocking {
    getSelectedSortFilter()
}

/**
 * The return type is inferred from the runBlocking block, so these save wrappers pass back
 * whatever the suspend save returns.
 */
fun TicketSupportPortalInteractor.saveSelectedDepartmentFilterSync(selectedDepartmentFilter: TicketFilter) =
    runBlocking { saveSelectedDepartmentFilter(selectedDepartmentFilter) }

fun TicketSupportPortalInteractor.saveSelectedFilterSync(selectedFilter: TicketFilter) =
    runBlocking { saveSelectedFilter(selectedFilter) }

fun TicketSupportPortalInteractor.saveSelectedSortFilterSync(selectedSortFilter: String) =
    runBlocking { saveSelectedSortFilter(selectedSortFilter) }
