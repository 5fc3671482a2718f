/*
 * Builds AgentTicketListV1BridgeUseCase objects for Dagger from three stored providers. The
 * constructor and create only keep the providers, so no dependency is resolved until get runs. get
 * pulls a fresh value from each provider and hands the values to newInstance, which callers can
 * also call directly with ready-made values.
 */
package com.talnero.helpdesk.v2.domain.ticket.usecase;

import javax.inject.Provider;

import com.talnero.helpdesk.v2.domain.ticket.mapper.TicketListV1Mapper;

import talnero.features.ticket.domain.usecase.list.GetAgentTicketListUseCase;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class AgentTicketListV1BridgeUseCase_Factory implements Factory {
    private final Provider dispatcherProvider;
    private final Provider getAgentTicketListUseCaseProvider;
    private final Provider ticketListV1MapperProvider;

    /**
     * The arguments are matched by position: the first must supply a CoroutineDispatcher, the
     * second a GetAgentTicketListUseCase and the third a TicketListV1Mapper, which is the order in
     * which get casts them.
     */
    public AgentTicketListV1BridgeUseCase_Factory(
        Provider dependencyProvider,
        Provider dependencyProvider2,
        Provider dependencyProvider3
    ) {
        this.dispatcherProvider = dependencyProvider;
        this.getAgentTicketListUseCaseProvider = dependencyProvider2;
        this.ticketListV1MapperProvider = dependencyProvider3;
    }

    public static AgentTicketListV1BridgeUseCase_Factory create(
        Provider dependencyProvider,
        Provider dependencyProvider2,
        Provider dependencyProvider3
    ) {
        return new AgentTicketListV1BridgeUseCase_Factory(dependencyProvider, dependencyProvider2, dependencyProvider3);
    }

    public static AgentTicketListV1BridgeUseCase newInstance(
        CoroutineDispatcher dispatcher,
        GetAgentTicketListUseCase getAgentTicketListUseCase,
        TicketListV1Mapper ticketListV1Mapper
    ) {
        return new AgentTicketListV1BridgeUseCase(dispatcher, getAgentTicketListUseCase, ticketListV1Mapper);
    }

    @Override
    public AgentTicketListV1BridgeUseCase get() {
        // Each call queries all three providers in order and builds a new use case. A provider
        // that returns the wrong type fails here with a ClassCastException, not when the factory
        // is constructed.
        return newInstance((CoroutineDispatcher) this.dispatcherProvider.get(), (GetAgentTicketListUseCase) this.getAgentTicketListUseCaseProvider.get(), (TicketListV1Mapper) this.ticketListV1MapperProvider.get());
    }
}
