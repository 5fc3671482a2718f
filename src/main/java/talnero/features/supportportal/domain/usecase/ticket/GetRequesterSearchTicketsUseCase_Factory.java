/*
 * Creates GetRequesterSearchTicketsUseCase objects for dependency injection, obtaining a coroutine
 * dispatcher and a TicketSupportPortalRepository from two providers on each get() call.
 */
package talnero.features.supportportal.domain.usecase.ticket;

import javax.inject.Provider;

import talnero.features.supportportal.data.repository.TicketSupportPortalRepository;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class GetRequesterSearchTicketsUseCase_Factory implements Factory {
    private final Provider dispatcherProvider;
    private final Provider ticketSupportPortalRepositoryProvider;

    /**
     * The first argument must provide the dispatcher and the second the repository. A swap
     * compiles because Provider is used raw.
     */
    public GetRequesterSearchTicketsUseCase_Factory(Provider dependencyProvider, Provider dependencyProvider2) {
        this.dispatcherProvider = dependencyProvider;
        this.ticketSupportPortalRepositoryProvider = dependencyProvider2;
    }

    public static GetRequesterSearchTicketsUseCase_Factory create(Provider dependencyProvider, Provider dependencyProvider2) {
        return new GetRequesterSearchTicketsUseCase_Factory(dependencyProvider, dependencyProvider2);
    }

    /**
     * A direct construction path for callers that already hold both dependencies.
     */
    public static GetRequesterSearchTicketsUseCase newInstance(CoroutineDispatcher dispatcher, TicketSupportPortalRepository ticketSupportPortalRepository) {
        return new GetRequesterSearchTicketsUseCase(dispatcher, ticketSupportPortalRepository);
    }

    @Override
    public GetRequesterSearchTicketsUseCase get() {
        // Every call yields a new use case. Whether the dependencies are shared depends on what
        // the providers return.
        return newInstance((CoroutineDispatcher) this.dispatcherProvider.get(), (TicketSupportPortalRepository) this.ticketSupportPortalRepositoryProvider.get());
    }
}
