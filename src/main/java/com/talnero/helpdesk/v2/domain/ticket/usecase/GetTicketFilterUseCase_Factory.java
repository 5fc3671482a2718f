/*
 * Creates GetTicketFilterUseCase objects on demand from three Dagger providers: a coroutine
 * dispatcher, an agent ticket filter use case and a support-portal ticket interactor. The
 * constructor and create only keep the providers. Resolution happens in get, which passes the
 * three values to newInstance.
 */
package com.talnero.helpdesk.v2.domain.ticket.usecase;

import javax.inject.Provider;

import talnero.features.supportportal.domain.interactor.TicketSupportPortalInteractor;
import talnero.features.ticket.domain.usecase.list.GetAgentTicketFilterUseCase;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class GetTicketFilterUseCase_Factory implements Factory {
    private final Provider dispatcherProvider;
    private final Provider getAgentTicketFilterUseCaseProvider;
    private final Provider ticketSupportPortalInteractorProvider;

    /**
     * Argument order is the contract shared with create and get: the dispatcher comes first, then
     * GetAgentTicketFilterUseCase, then TicketSupportPortalInteractor.
     */
    public GetTicketFilterUseCase_Factory(
        Provider dependencyProvider,
        Provider dependencyProvider2,
        Provider dependencyProvider3
    ) {
        this.dispatcherProvider = dependencyProvider;
        this.getAgentTicketFilterUseCaseProvider = dependencyProvider2;
        this.ticketSupportPortalInteractorProvider = dependencyProvider3;
    }

    public static GetTicketFilterUseCase_Factory create(
        Provider dependencyProvider,
        Provider dependencyProvider2,
        Provider dependencyProvider3
    ) {
        return new GetTicketFilterUseCase_Factory(dependencyProvider, dependencyProvider2, dependencyProvider3);
    }

    public static GetTicketFilterUseCase newInstance(
        CoroutineDispatcher dispatcher,
        GetAgentTicketFilterUseCase getAgentTicketFilterUseCase,
        TicketSupportPortalInteractor ticketSupportPortalInteractor
    ) {
        return new GetTicketFilterUseCase(dispatcher, getAgentTicketFilterUseCase, ticketSupportPortalInteractor);
    }

    @Override
    public GetTicketFilterUseCase get() {
        // Each provider is asked again on every call, so the result pairs whatever the providers
        // return at that moment. For example, if only the dispatcher binding returns one shared
        // object, each call gets that same dispatcher together with fresh values from the other
        // two providers.
        return newInstance((CoroutineDispatcher) this.dispatcherProvider.get(), (GetAgentTicketFilterUseCase) this.getAgentTicketFilterUseCaseProvider.get(), (TicketSupportPortalInteractor) this.ticketSupportPortalInteractorProvider.get());
    }
}
