/*
 * Supplies GetRequesterTicketListUseCase instances for dependency injection, pairing a coroutine
 * dispatcher with a TicketSupportPortalRepository drawn from two providers.
 */
package talnero.features.supportportal.domain.usecase.ticket;

import javax.inject.Provider;

import talnero.features.supportportal.data.repository.TicketSupportPortalRepository;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class GetRequesterTicketListUseCase_Factory implements Factory {
    private final Provider dispatcherProvider;
    private final Provider ticketSupportPortalRepositoryProvider;

    /**
     * dependencyProvider must supply the dispatcher and dependencyProvider2 the repository.
     * Neither is resolved here.
     */
    public GetRequesterTicketListUseCase_Factory(Provider dependencyProvider, Provider dependencyProvider2) {
        this.dispatcherProvider = dependencyProvider;
        this.ticketSupportPortalRepositoryProvider = dependencyProvider2;
    }

    public static GetRequesterTicketListUseCase_Factory create(Provider dependencyProvider, Provider dependencyProvider2) {
        return new GetRequesterTicketListUseCase_Factory(dependencyProvider, dependencyProvider2);
    }

    /**
     * Builds the use case from dependencies the caller already holds, bypassing the providers.
     */
    public static GetRequesterTicketListUseCase newInstance(CoroutineDispatcher dispatcher, TicketSupportPortalRepository ticketSupportPortalRepository) {
        return new GetRequesterTicketListUseCase(dispatcher, ticketSupportPortalRepository);
    }

    @Override
    public GetRequesterTicketListUseCase get() {
        // Resolves both providers on each call and returns a new use case. A provider of the wrong
        // type fails at the cast.
        return newInstance((CoroutineDispatcher) this.dispatcherProvider.get(), (TicketSupportPortalRepository) this.ticketSupportPortalRepositoryProvider.get());
    }
}
