package com.talnero.helpdesk.v2.domain.ticket.usecase;

import al.a_2;

import com.talnero.helpdesk.v2.domain.ticket.mapper.TicketListV1Mapper;

import talnero.features.ticket.domain.usecase.list.GetAgentTicketListUseCase;

import kotlinx.coroutines.K_2;

import pd.c_2;

/**
 * Builds AgentTicketListV1BridgeUseCase from three stored sources. Nothing is resolved until get()
 * runs, so a bad source shows up there and not at construction.
 */
public final class AgentTicketListV1BridgeUseCase_Factory implements c_2 {
    private final a_2 dispatcherProvider;
    private final a_2 getAgentTicketListUseCaseProvider;
    private final a_2 ticketListV1MapperProvider;

    public AgentTicketListV1BridgeUseCase_Factory(
        a_2 dependencyProvider,
        a_2 dependencyProvider2,
        a_2 dependencyProvider3
    ) {
        // Order matters: the first argument must supply the dispatcher, the second the list use
        // case and the third the mapper, as newInstance expects.
        this.dispatcherProvider = dependencyProvider;
        this.getAgentTicketListUseCaseProvider = dependencyProvider2;
        this.ticketListV1MapperProvider = dependencyProvider3;
    }

    public static AgentTicketListV1BridgeUseCase_Factory create(
        a_2 dependencyProvider,
        a_2 dependencyProvider2,
        a_2 dependencyProvider3
    ) {
        return new AgentTicketListV1BridgeUseCase_Factory(dependencyProvider, dependencyProvider2, dependencyProvider3);
    }

    public static AgentTicketListV1BridgeUseCase newInstance(
        K_2 dispatcher,
        GetAgentTicketListUseCase getAgentTicketListUseCase,
        TicketListV1Mapper ticketListV1Mapper
    ) {
        return new AgentTicketListV1BridgeUseCase(dispatcher, getAgentTicketListUseCase, ticketListV1Mapper);
    }

    @Override
    public AgentTicketListV1BridgeUseCase get() {
        // Each call builds a new instance. A source returning the wrong type throws
        // ClassCastException here.
        return newInstance((K_2) this.dispatcherProvider.get(), (GetAgentTicketListUseCase) this.getAgentTicketListUseCaseProvider.get(), (TicketListV1Mapper) this.ticketListV1MapperProvider.get());
    }
}
