/*
 * Supplies WatchTicketsUseCase objects to Dagger from two providers, a coroutine dispatcher and
 * the ticket repository. The providers are stored untouched and resolved in get(), which passes
 * both values through newInstance and returns a new use case on each call.
 */
package talnero.features.ticket.domain.usecase.actions;

import javax.inject.Provider;

import talnero.features.ticket.data.repository.TicketRepository;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class WatchTicketsUseCase_Factory implements Factory {
    private final Provider dispatcherProvider;
    private final Provider ticketRepositoryProvider;

    public WatchTicketsUseCase_Factory(Provider dispatcherProvider, Provider ticketRepositoryProvider) {
        this.dispatcherProvider = dispatcherProvider;
        this.ticketRepositoryProvider = ticketRepositoryProvider;
    }

    @Override
    public WatchTicketsUseCase get() {
        // Each call resolves both providers again, so the factory itself holds no dispatcher or
        // repository.
        return newInstance((CoroutineDispatcher) this.dispatcherProvider.get(), (TicketRepository) this.ticketRepositoryProvider.get());
    }

    public static WatchTicketsUseCase_Factory create(Provider dispatcherProvider, Provider ticketRepositoryProvider) {
        return new WatchTicketsUseCase_Factory(dispatcherProvider, ticketRepositoryProvider);
    }

    public static WatchTicketsUseCase newInstance(CoroutineDispatcher dispatcher, TicketRepository ticketRepository) {
        return new WatchTicketsUseCase(dispatcher, ticketRepository);
    }
}
