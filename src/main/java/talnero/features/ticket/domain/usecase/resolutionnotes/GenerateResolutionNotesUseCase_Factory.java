/*
 * Builds GenerateResolutionNotesUseCase objects for Dagger from a CoroutineDispatcher provider and
 * a TicketRepository provider. get() reads both on each call, casts them and sends them through
 * newInstance() to the use case constructor. Nothing is stored between calls apart from the two
 * providers, so each get() returns a new use case.
 */
package talnero.features.ticket.domain.usecase.resolutionnotes;

import javax.inject.Provider;

import talnero.features.ticket.data.repository.TicketRepository;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class GenerateResolutionNotesUseCase_Factory implements Factory {
    private final Provider dispatcherProvider;
    private final Provider ticketRepositoryProvider;

    /**
     * Order is dispatcher first, repository second. A swapped call still compiles, because both
     * are Provider, and fails only at the cast in get().
     */
    public GenerateResolutionNotesUseCase_Factory(Provider dependencyProvider, Provider dependencyProvider2) {
        this.dispatcherProvider = dependencyProvider;
        this.ticketRepositoryProvider = dependencyProvider2;
    }

    /**
     * A new factory is returned on every call, each holding only the two providers it was given.
     */
    public static GenerateResolutionNotesUseCase_Factory create(Provider dependencyProvider, Provider dependencyProvider2) {
        return new GenerateResolutionNotesUseCase_Factory(dependencyProvider, dependencyProvider2);
    }

    /**
     * Accepts already typed dependencies, so this path bypasses the casts in get() and calls the
     * constructor directly.
     */
    public static GenerateResolutionNotesUseCase newInstance(CoroutineDispatcher dispatcher, TicketRepository ticketRepository) {
        return new GenerateResolutionNotesUseCase(dispatcher, ticketRepository);
    }

    @Override
    public GenerateResolutionNotesUseCase get() {
        return newInstance((CoroutineDispatcher) this.dispatcherProvider.get(), (TicketRepository) this.ticketRepositoryProvider.get());
    }
}
