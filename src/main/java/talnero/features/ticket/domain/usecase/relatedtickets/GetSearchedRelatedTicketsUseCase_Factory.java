/*
 * Creates GetSearchedRelatedTicketsUseCase objects for Dagger from a CoroutineDispatcher provider
 * and a TicketRepository provider. create() and the constructor only store them. get() resolves
 * both on every call and forwards the values through newInstance() to the use case constructor, so
 * the factory holds no state besides the two providers.
 */
package talnero.features.ticket.domain.usecase.relatedtickets;

import javax.inject.Provider;

import talnero.features.ticket.data.repository.TicketRepository;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class GetSearchedRelatedTicketsUseCase_Factory implements Factory {
    private final Provider dispatcherProvider;
    private final Provider ticketRepositoryProvider;

    /**
     * Order is dispatcher first, repository second. The compiler cannot catch a swap because both
     * are Provider; the mismatch shows up as a ClassCastException in get().
     */
    public GetSearchedRelatedTicketsUseCase_Factory(Provider dependencyProvider, Provider dependencyProvider2) {
        this.dispatcherProvider = dependencyProvider;
        this.ticketRepositoryProvider = dependencyProvider2;
    }

    /**
     * Returns a new factory on each call rather than a shared one, because each factory carries
     * its own pair of providers.
     */
    public static GetSearchedRelatedTicketsUseCase_Factory create(Provider dependencyProvider, Provider dependencyProvider2) {
        return new GetSearchedRelatedTicketsUseCase_Factory(dependencyProvider, dependencyProvider2);
    }

    /**
     * The caller's objects go straight to the constructor in the order dispatcher, repository,
     * with no casts and no provider lookups.
     */
    public static GetSearchedRelatedTicketsUseCase newInstance(CoroutineDispatcher dispatcher, TicketRepository ticketRepository) {
        return new GetSearchedRelatedTicketsUseCase(dispatcher, ticketRepository);
    }

    /**
     * Both providers are consulted on every call, so any scoping or reuse of the dispatcher and
     * repository depends on the providers themselves.
     */
    @Override
    public GetSearchedRelatedTicketsUseCase get() {
        return newInstance((CoroutineDispatcher) this.dispatcherProvider.get(), (TicketRepository) this.ticketRepositoryProvider.get());
    }
}
