package com.talnero.helpdesk.v2.domain.ticket.usecase;

import al.a_2;

import talnero.features.supportportal.domain.interactor.TicketSupportPortalInteractor;
import talnero.features.ticket.domain.usecase.list.GetAgentTicketFilterUseCase;

import kotlinx.coroutines.K_2;

import pd.c_2;

/**
 * Produces GetTicketFilterUseCase. The arguments are stored unchecked, so a null source only
 * fails, with NullPointerException, when get() is called.
 */
public final class GetTicketFilterUseCase_Factory implements c_2 {
    private final a_2 dispatcherProvider;
    private final a_2 getAgentTicketFilterUseCaseProvider;
    private final a_2 ticketSupportPortalInteractorProvider;

    public GetTicketFilterUseCase_Factory(
        a_2 dependencyProvider,
        a_2 dependencyProvider2,
        a_2 dependencyProvider3
    ) {
        // Argument order is dispatcher, filter use case, then support portal interactor, the same
        // order newInstance and get() use.
        this.dispatcherProvider = dependencyProvider;
        this.getAgentTicketFilterUseCaseProvider = dependencyProvider2;
        this.ticketSupportPortalInteractorProvider = dependencyProvider3;
    }

    public static GetTicketFilterUseCase_Factory create(
        a_2 dependencyProvider,
        a_2 dependencyProvider2,
        a_2 dependencyProvider3
    ) {
        return new GetTicketFilterUseCase_Factory(dependencyProvider, dependencyProvider2, dependencyProvider3);
    }

    public static GetTicketFilterUseCase newInstance(
        K_2 dispatcher,
        GetAgentTicketFilterUseCase getAgentTicketFilterUseCase,
        TicketSupportPortalInteractor ticketSupportPortalInteractor
    ) {
        return new GetTicketFilterUseCase(dispatcher, getAgentTicketFilterUseCase, ticketSupportPortalInteractor);
    }

    @Override
    public GetTicketFilterUseCase get() {
        // The casts run on every call, so a source of the wrong type throws ClassCastException
        // here.
        return newInstance((K_2) this.dispatcherProvider.get(), (GetAgentTicketFilterUseCase) this.getAgentTicketFilterUseCaseProvider.get(), (TicketSupportPortalInteractor) this.ticketSupportPortalInteractorProvider.get());
    }
}
