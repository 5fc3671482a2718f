package com.talnero.helpdesk.v2.domain.ticket.usecase;

import al.a_2;

import com.talnero.helpdesk.v2.domain.ticket.mapper.RequesterTicketListV1Mapper;

import talnero.features.supportportal.domain.usecase.ticket.GetRequesterTicketListUseCase;

import kotlinx.coroutines.K_2;

import pd.c_2;

/**
 * Same shape as the requester detail factory, but for the requester ticket list and its V1 mapper.
 */
public final class RequesterTicketListV1BridgeUseCase_Factory implements c_2 {
    private final a_2 dispatcherProvider;
    private final a_2 getRequesterTicketListUseCaseProvider;
    private final a_2 requesterTicketListV1MapperProvider;

    public RequesterTicketListV1BridgeUseCase_Factory(
        a_2 dependencyProvider,
        a_2 dependencyProvider2,
        a_2 dependencyProvider3
    ) {
        // Positional: dispatcher, list use case, mapper. A swapped pair compiles and only throws
        // ClassCastException in get().
        this.dispatcherProvider = dependencyProvider;
        this.getRequesterTicketListUseCaseProvider = dependencyProvider2;
        this.requesterTicketListV1MapperProvider = dependencyProvider3;
    }

    public static RequesterTicketListV1BridgeUseCase_Factory create(
        a_2 dependencyProvider,
        a_2 dependencyProvider2,
        a_2 dependencyProvider3
    ) {
        return new RequesterTicketListV1BridgeUseCase_Factory(dependencyProvider, dependencyProvider2, dependencyProvider3);
    }

    public static RequesterTicketListV1BridgeUseCase newInstance(
        K_2 dispatcher,
        GetRequesterTicketListUseCase getRequesterTicketListUseCase,
        RequesterTicketListV1Mapper requesterTicketListV1Mapper
    ) {
        return new RequesterTicketListV1BridgeUseCase(dispatcher, getRequesterTicketListUseCase, requesterTicketListV1Mapper);
    }

    @Override
    public RequesterTicketListV1BridgeUseCase get() {
        // Builds a new RequesterTicketListV1BridgeUseCase on each call. Nothing is cached between
        // calls.
        return newInstance((K_2) this.dispatcherProvider.get(), (GetRequesterTicketListUseCase) this.getRequesterTicketListUseCaseProvider.get(), (RequesterTicketListV1Mapper) this.requesterTicketListV1MapperProvider.get());
    }
}
