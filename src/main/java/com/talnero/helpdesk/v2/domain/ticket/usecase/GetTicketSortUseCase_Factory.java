/*
 * Supplies GetTicketSortUseCase with a dispatcher and a support-portal ticket repository, and
 * reads both providers each time get is called. Unlike the other use cases built here, it takes a
 * repository directly rather than another use case, mapper or interactor.
 */
package com.talnero.helpdesk.v2.domain.ticket.usecase;

import javax.inject.Provider;

import talnero.features.supportportal.data.repository.TicketSupportPortalRepository;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class GetTicketSortUseCase_Factory implements Factory {
    private final Provider dispatcherProvider;
    private final Provider ticketSupportPortalRepositoryProvider;

    /**
     * The first provider must yield a CoroutineDispatcher and the second a
     * TicketSupportPortalRepository, because get casts them in that order.
     */
    public GetTicketSortUseCase_Factory(
        Provider dependencyProvider,
        Provider dependencyProvider2
    ) {
        this.dispatcherProvider = dependencyProvider;
        this.ticketSupportPortalRepositoryProvider = dependencyProvider2;
    }

    public static GetTicketSortUseCase_Factory create(
        Provider dependencyProvider,
        Provider dependencyProvider2
    ) {
        return new GetTicketSortUseCase_Factory(dependencyProvider, dependencyProvider2);
    }

    public static GetTicketSortUseCase newInstance(
        CoroutineDispatcher dispatcher,
        TicketSupportPortalRepository ticketSupportPortalRepository
    ) {
        return new GetTicketSortUseCase(dispatcher, ticketSupportPortalRepository);
    }

    @Override
    public GetTicketSortUseCase get() {
        // Returns a new GetTicketSortUseCase on every call.
        return newInstance((CoroutineDispatcher) this.dispatcherProvider.get(), (TicketSupportPortalRepository) this.ticketSupportPortalRepositoryProvider.get());
    }
}
