package com.talnero.helpdesk.domain.dashboard.interactor.impl;

import al.a_2;

import com.talnero.helpdesk.data.common.AppStore;
import com.talnero.helpdesk.data.dashboard.DashboardStore;
import com.talnero.helpdesk.domain.ticket.interactor.TicketInteractor;
import com.talnero.helpdesk.domain.todo.interactor.TodoInteractor;

import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor;

import pd.c_2;

/**
 * Holds five providers and resolves none until get(), which builds a new DashboardInteractorImpl
 * each call.
 */
public final class DashboardInteractorImpl_Factory implements c_2 {
    private final a_2 authenticatedUserInteractorProvider;

    private final a_2 appStoreProvider;

    private final a_2 dashboardStoreProvider;

    private final a_2 ticketInteractorProvider;

    private final a_2 todoInteractorProvider;

    public DashboardInteractorImpl_Factory(
            a_2 authenticatedUserInteractorProvider,
            a_2 appStoreProvider,
            a_2 dashboardStoreProvider,
            a_2 ticketInteractorProvider,
            a_2 todoInteractorProvider) {
        this.authenticatedUserInteractorProvider = authenticatedUserInteractorProvider;
        this.appStoreProvider = appStoreProvider;
        this.dashboardStoreProvider = dashboardStoreProvider;
        this.ticketInteractorProvider = ticketInteractorProvider;
        this.todoInteractorProvider = todoInteractorProvider;
    }

    @Override
    public DashboardInteractorImpl get() {
        return newInstance((AuthenticatedUserInteractor) authenticatedUserInteractorProvider.get(), (AppStore) appStoreProvider.get(), (DashboardStore) dashboardStoreProvider.get(), (TicketInteractor) ticketInteractorProvider.get(), (TodoInteractor) todoInteractorProvider.get());
    }

    public static DashboardInteractorImpl_Factory create(
            a_2 authenticatedUserInteractorProvider,
            a_2 appStoreProvider,
            a_2 dashboardStoreProvider,
            a_2 ticketInteractorProvider,
            a_2 todoInteractorProvider) {
        // create only stores the providers; nothing is resolved yet.
        return new DashboardInteractorImpl_Factory(authenticatedUserInteractorProvider, appStoreProvider, dashboardStoreProvider, ticketInteractorProvider,todoInteractorProvider);
    }

    /**
     * For callers that already hold all five dependencies and need no providers.
     */
    public static DashboardInteractorImpl newInstance(AuthenticatedUserInteractor authenticatedUserInteractor,
                                                      AppStore appStore,
                                                      DashboardStore dashboardStore,
                                                      TicketInteractor ticketInteractor,
                                                      TodoInteractor todoInteractor) {
        return new DashboardInteractorImpl(authenticatedUserInteractor, appStore, dashboardStore, ticketInteractor,todoInteractor);
    }
}
