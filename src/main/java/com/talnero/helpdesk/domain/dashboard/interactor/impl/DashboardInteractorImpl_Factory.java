package com.talnero.helpdesk.domain.dashboard.interactor.impl;

import javax.inject.Provider;

import com.talnero.helpdesk.data.common.AppStore;
import com.talnero.helpdesk.data.dashboard.DashboardStore;
import com.talnero.helpdesk.domain.ticket.interactor.TicketInteractor;
import com.talnero.helpdesk.domain.todo.interactor.TodoInteractor;

import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor;

import dagger.internal.Factory;

public final class DashboardInteractorImpl_Factory implements Factory {
    /**
     * The providers are raw types, so the types are checked only at the casts in get().
     */
    private final Provider authenticatedUserInteractorProvider;

    private final Provider appStoreProvider;

    private final Provider dashboardStoreProvider;

    private final Provider ticketInteractorProvider;

    private final Provider todoInteractorProvider;

    public DashboardInteractorImpl_Factory(
            Provider authenticatedUserInteractorProvider,
            Provider appStoreProvider,
            Provider dashboardStoreProvider,
            Provider ticketInteractorProvider,
            Provider todoInteractorProvider) {
        this.authenticatedUserInteractorProvider = authenticatedUserInteractorProvider;
        this.appStoreProvider = appStoreProvider;
        this.dashboardStoreProvider = dashboardStoreProvider;
        this.ticketInteractorProvider = ticketInteractorProvider;
        this.todoInteractorProvider = todoInteractorProvider;
    }

    @Override
    public DashboardInteractorImpl get() {
        // Each call reads all five providers again. A provider that yields the wrong type fails at
        // its cast with ClassCastException, and the constructor is not reached.
        return newInstance((AuthenticatedUserInteractor) authenticatedUserInteractorProvider.get(), (AppStore) appStoreProvider.get(), (DashboardStore) dashboardStoreProvider.get(), (TicketInteractor) ticketInteractorProvider.get(), (TodoInteractor) todoInteractorProvider.get());
    }

    public static DashboardInteractorImpl_Factory create(
            Provider authenticatedUserInteractorProvider,
            Provider appStoreProvider,
            Provider dashboardStoreProvider,
            Provider ticketInteractorProvider,
            Provider todoInteractorProvider) {
        return new DashboardInteractorImpl_Factory(authenticatedUserInteractorProvider, appStoreProvider, dashboardStoreProvider, ticketInteractorProvider,todoInteractorProvider);
    }

    /**
     * Calls the constructor directly without any provider, taking the five dependencies in the
     * same order as get() passes them.
     */
    public static DashboardInteractorImpl newInstance(AuthenticatedUserInteractor authenticatedUserInteractor,
                                                      AppStore appStore,
                                                      DashboardStore dashboardStore,
                                                      TicketInteractor ticketInteractor,
                                                      TodoInteractor todoInteractor) {
        return new DashboardInteractorImpl(authenticatedUserInteractor, appStore, dashboardStore, ticketInteractor,todoInteractor);
    }
}
