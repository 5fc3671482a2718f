package com.talnero.helpdesk.domain.dashboard.interactor.impl

import io.reactivex.Single

import com.talnero.helpdesk.data.common.AppStore
import com.talnero.helpdesk.data.dashboard.DashboardStore
import com.talnero.helpdesk.domain.base.BaseAuthenticatedInteractor
import com.talnero.helpdesk.domain.dashboard.interactor.DashboardInteractor
import com.talnero.helpdesk.domain.dashboard.model.DashboardSummary
import com.talnero.helpdesk.domain.ticket.model.TicketSummary
import com.talnero.helpdesk.domain.ticket.interactor.TicketInteractor
import com.talnero.helpdesk.domain.todo.interactor.TodoInteractor

import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor

import java.util.Date

class DashboardInteractorImpl(
    authenticatedUserInteractor: AuthenticatedUserInteractor,
    val appStore: AppStore,
    val dashboardStore: DashboardStore,
    val ticketInteractor: TicketInteractor,
    val todoInteractor: TodoInteractor
) : BaseAuthenticatedInteractor(authenticatedUserInteractor), DashboardInteractor {

    /**
     * Saves the summary first, then the sync time, so the stored time is when the summary was
     * saved, not when it was requested.
     */
    private fun saveDashboardSummary(dashboardSummary: DashboardSummary) {
        dashboardStore.saveDashboardSummary(dashboardSummary)
        dashboardStore.saveDashboardSummaryLastSynced(Date())
    }

    /**
     * Date() is taken when this method is called, not on subscription. If either source fails, zip
     * emits the error and nothing is saved, so the cache keeps its earlier value.
     */
    override fun getDashboardSummary() =
        Single
            .zip(
                ticketInteractor.getTicketSummary(),
                todoInteractor.getTodoCount(Date()),
            ) { ticketSummary, todoCount ->
                DashboardSummary(
                    ticketSummary = ticketSummary as TicketSummary,
                    todoCount = todoCount as Int,
                )
            }.map { dashboardSummary ->
                saveDashboardSummary(dashboardSummary)
                dashboardSummary
            }

    override fun getDashboardSummaryLastSynced(): Date? = dashboardStore.getDashboardSummaryLastSynced()

    /**
     * fromCallable waits until subscription to read the store, so each subscriber sees the current
     * cache.
     */
    override fun getSavedDashboardSummary(): Single<DashboardSummary> =
        Single.fromCallable {
            dashboardStore.getDashboardSummary()
        }
}
