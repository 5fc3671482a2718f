/*
 * Produces RequesterTicketListV1BridgeUseCase objects by combining a dispatcher, the requester
 * ticket list use case and a V1 list mapper, each drawn from a Dagger provider. Nothing is
 * resolved when the factory is created. get reads all three providers and forwards the values
 * through newInstance.
 */
package com.talnero.helpdesk.v2.domain.ticket.usecase;

import javax.inject.Provider;

import com.talnero.helpdesk.v2.domain.ticket.mapper.RequesterTicketListV1Mapper;

import talnero.features.supportportal.domain.usecase.ticket.GetRequesterTicketListUseCase;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class RequesterTicketListV1BridgeUseCase_Factory implements Factory {
    private final Provider dispatcherProvider;
    private final Provider getRequesterTicketListUseCaseProvider;
    private final Provider requesterTicketListV1MapperProvider;

    /**
     * Positions are fixed: the first argument is the dispatcher, the second the
     * GetRequesterTicketListUseCase and the third the RequesterTicketListV1Mapper. A wrong order
     * is only detected later, by the casts in get.
     */
    public RequesterTicketListV1BridgeUseCase_Factory(
        Provider dependencyProvider,
        Provider dependencyProvider2,
        Provider dependencyProvider3
    ) {
        this.dispatcherProvider = dependencyProvider;
        this.getRequesterTicketListUseCaseProvider = dependencyProvider2;
        this.requesterTicketListV1MapperProvider = dependencyProvider3;
    }

    public static RequesterTicketListV1BridgeUseCase_Factory create(
        Provider dependencyProvider,
        Provider dependencyProvider2,
        Provider dependencyProvider3
    ) {
        return new RequesterTicketListV1BridgeUseCase_Factory(dependencyProvider, dependencyProvider2, dependencyProvider3);
    }

    public static RequesterTicketListV1BridgeUseCase newInstance(
        CoroutineDispatcher dispatcher,
        GetRequesterTicketListUseCase getRequesterTicketListUseCase,
        RequesterTicketListV1Mapper requesterTicketListV1Mapper
    ) {
        return new RequesterTicketListV1BridgeUseCase(dispatcher, getRequesterTicketListUseCase, requesterTicketListV1Mapper);
    }

    @Override
    public RequesterTicketListV1BridgeUseCase get() {
        // Calls each provider once per invocation in argument order and constructs a new use case,
        // so two get calls yield two distinct objects.
        return newInstance((CoroutineDispatcher) this.dispatcherProvider.get(), (GetRequesterTicketListUseCase) this.getRequesterTicketListUseCaseProvider.get(), (RequesterTicketListV1Mapper) this.requesterTicketListV1MapperProvider.get());
    }
}
