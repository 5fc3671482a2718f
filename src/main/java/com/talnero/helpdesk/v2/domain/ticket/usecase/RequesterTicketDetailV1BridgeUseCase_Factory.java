/*
 * Builds RequesterTicketDetailV1BridgeUseCase objects from a dispatcher, the requester ticket
 * detail use case and a V1 mapper, each taken from a Dagger provider. The factory holds no state
 * beyond its three providers. get resolves them in constructor order and passes them to
 * newInstance, which can also be called directly with concrete values.
 */
package com.talnero.helpdesk.v2.domain.ticket.usecase;

import javax.inject.Provider;

import com.talnero.helpdesk.v2.domain.ticket.mapper.RequesterTicketDetailV1Mapper;

import talnero.features.supportportal.domain.usecase.ticket.GetRequesterTicketDetailUseCase;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class RequesterTicketDetailV1BridgeUseCase_Factory implements Factory {
    private final Provider dispatcherProvider;
    private final Provider getRequesterTicketDetailUseCaseProvider;
    private final Provider requesterTicketDetailV1MapperProvider;

    /**
     * The second argument must provide a GetRequesterTicketDetailUseCase and the third a
     * RequesterTicketDetailV1Mapper. Their types are not checked until get casts the values.
     */
    public RequesterTicketDetailV1BridgeUseCase_Factory(
        Provider dependencyProvider,
        Provider dependencyProvider2,
        Provider dependencyProvider3
    ) {
        this.dispatcherProvider = dependencyProvider;
        this.getRequesterTicketDetailUseCaseProvider = dependencyProvider2;
        this.requesterTicketDetailV1MapperProvider = dependencyProvider3;
    }

    public static RequesterTicketDetailV1BridgeUseCase_Factory create(
        Provider dependencyProvider,
        Provider dependencyProvider2,
        Provider dependencyProvider3
    ) {
        return new RequesterTicketDetailV1BridgeUseCase_Factory(dependencyProvider, dependencyProvider2, dependencyProvider3);
    }

    public static RequesterTicketDetailV1BridgeUseCase newInstance(
        CoroutineDispatcher dispatcher,
        GetRequesterTicketDetailUseCase getRequesterTicketDetailUseCase,
        RequesterTicketDetailV1Mapper requesterTicketDetailV1Mapper
    ) {
        return new RequesterTicketDetailV1BridgeUseCase(dispatcher, getRequesterTicketDetailUseCase, requesterTicketDetailV1Mapper);
    }

    @Override
    public RequesterTicketDetailV1BridgeUseCase get() {
        // Fetches the dispatcher, then the detail use case, then the mapper, and returns a new use
        // case each time. A provider that fails on get stops the construction here.
        return newInstance((CoroutineDispatcher) this.dispatcherProvider.get(), (GetRequesterTicketDetailUseCase) this.getRequesterTicketDetailUseCaseProvider.get(), (RequesterTicketDetailV1Mapper) this.requesterTicketDetailV1MapperProvider.get());
    }
}
