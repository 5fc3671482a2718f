/*
 * Supplies GetRequesterAgentsForGroupUseCase instances to dependency injection, combining a
 * coroutine dispatcher and a TicketSupportPortalRepository obtained from two providers.
 */
package talnero.features.supportportal.domain.usecase.ticket;

import javax.inject.Provider;

import talnero.features.supportportal.data.repository.TicketSupportPortalRepository;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class GetRequesterAgentsForGroupUseCase_Factory implements Factory {
    private final Provider dispatcherProvider;
    private final Provider ticketSupportPortalRepositoryProvider;

    /**
     * The providers are stored unresolved. Nothing is fetched until get() runs, so construction
     * never touches the dispatcher or the repository.
     */
    public GetRequesterAgentsForGroupUseCase_Factory(Provider dependencyProvider, Provider dependencyProvider2) {
        this.dispatcherProvider = dependencyProvider;
        this.ticketSupportPortalRepositoryProvider = dependencyProvider2;
    }

    /**
     * Equivalent to the constructor, with the dispatcher provider first and the repository
     * provider second.
     */
    public static GetRequesterAgentsForGroupUseCase_Factory create(Provider dependencyProvider, Provider dependencyProvider2) {
        return new GetRequesterAgentsForGroupUseCase_Factory(dependencyProvider, dependencyProvider2);
    }

    public static GetRequesterAgentsForGroupUseCase newInstance(CoroutineDispatcher dispatcher, TicketSupportPortalRepository ticketSupportPortalRepository) {
        return new GetRequesterAgentsForGroupUseCase(dispatcher, ticketSupportPortalRepository);
    }

    @Override
    public GetRequesterAgentsForGroupUseCase get() {
        // Each call resolves both providers anew and returns a separate use case. A mismatched
        // provider type throws ClassCastException here.
        return newInstance((CoroutineDispatcher) this.dispatcherProvider.get(), (TicketSupportPortalRepository) this.ticketSupportPortalRepositoryProvider.get());
    }
}
