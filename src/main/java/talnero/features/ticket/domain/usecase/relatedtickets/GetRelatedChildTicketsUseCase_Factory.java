/*
 * Builds GetRelatedChildTicketsUseCase objects for Dagger. The factory keeps a dispatcher provider
 * and a TicketRepository provider. Each get() reads both, casts them and hands them to
 * newInstance(), which runs the use case constructor. Nothing is cached, so two get() calls mean
 * two use cases and two lookups on each provider.
 */
package talnero.features.ticket.domain.usecase.relatedtickets;

import javax.inject.Provider;

import talnero.features.ticket.data.repository.TicketRepository;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class GetRelatedChildTicketsUseCase_Factory implements Factory {
    private final Provider dispatcherProvider;
    private final Provider ticketRepositoryProvider;

    /**
     * The first argument must yield the dispatcher and the second the repository. Both are
     * Provider, so a swapped call compiles and breaks only when get() casts.
     */
    public GetRelatedChildTicketsUseCase_Factory(Provider dependencyProvider, Provider dependencyProvider2) {
        this.dispatcherProvider = dependencyProvider;
        this.ticketRepositoryProvider = dependencyProvider2;
    }

    /**
     * Wraps the given providers in a new factory without checking them, so a null provider is
     * noticed only when get() dereferences it and throws NullPointerException.
     */
    public static GetRelatedChildTicketsUseCase_Factory create(Provider dependencyProvider, Provider dependencyProvider2) {
        return new GetRelatedChildTicketsUseCase_Factory(dependencyProvider, dependencyProvider2);
    }

    /**
     * Lets a caller skip the providers and pass finished objects; they go to the use case
     * constructor unchanged, dispatcher first and repository second.
     */
    public static GetRelatedChildTicketsUseCase newInstance(CoroutineDispatcher dispatcher, TicketRepository ticketRepository) {
        return new GetRelatedChildTicketsUseCase(dispatcher, ticketRepository);
    }

    @Override
    public GetRelatedChildTicketsUseCase get() {
        return newInstance((CoroutineDispatcher) this.dispatcherProvider.get(), (TicketRepository) this.ticketRepositoryProvider.get());
    }
}
