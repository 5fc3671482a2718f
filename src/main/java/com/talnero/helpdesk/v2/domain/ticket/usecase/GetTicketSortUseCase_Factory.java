package com.talnero.helpdesk.v2.domain.ticket.usecase;

import al.a_2;

import talnero.features.supportportal.data.repository.TicketSupportPortalRepository;

import kotlinx.coroutines.K_2;

import pd.c_2;

/**
 * Takes only two sources: the dispatcher first, then the support portal repository. No use case
 * sits between them.
 */
public final class GetTicketSortUseCase_Factory implements c_2 {
    private final a_2 dispatcherProvider;
    private final a_2 ticketSupportPortalRepositoryProvider;

    public GetTicketSortUseCase_Factory(
        a_2 dependencyProvider,
        a_2 dependencyProvider2
    ) {
        this.dispatcherProvider = dependencyProvider;
        this.ticketSupportPortalRepositoryProvider = dependencyProvider2;
    }

    public static GetTicketSortUseCase_Factory create(
        a_2 dependencyProvider,
        a_2 dependencyProvider2
    ) {
        return new GetTicketSortUseCase_Factory(dependencyProvider, dependencyProvider2);
    }

    public static GetTicketSortUseCase newInstance(
        K_2 dispatcher,
        TicketSupportPortalRepository ticketSupportPortalRepository
    ) {
        return new GetTicketSortUseCase(dispatcher, ticketSupportPortalRepository);
    }

    @Override
    public GetTicketSortUseCase get() {
        // Builds a new GetTicketSortUseCase each call. A wrong type from either source surfaces
        // here as ClassCastException.
        return newInstance((K_2) this.dispatcherProvider.get(), (TicketSupportPortalRepository) this.ticketSupportPortalRepositoryProvider.get());
    }
}
