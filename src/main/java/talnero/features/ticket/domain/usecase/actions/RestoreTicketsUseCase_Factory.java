/*
 * Builds RestoreTicketsUseCase objects for Dagger from a coroutine dispatcher provider and a
 * ticket repository provider. The providers are stored on construction and resolved only inside
 * get(). get() passes both values to newInstance and so returns a new use case each time.
 */
package talnero.features.ticket.domain.usecase.actions;

import javax.inject.Provider;

import talnero.features.ticket.data.repository.TicketRepository;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class RestoreTicketsUseCase_Factory implements Factory {
    private final Provider dispatcherProvider;
    private final Provider ticketRepositoryProvider;

    public RestoreTicketsUseCase_Factory(Provider dispatcherProvider, Provider ticketRepositoryProvider) {
        this.dispatcherProvider = dispatcherProvider;
        this.ticketRepositoryProvider = ticketRepositoryProvider;
    }

    @Override
    public RestoreTicketsUseCase get() {
        // The dispatcher is fetched before the repository. An exception in either call propagates
        // out of get(), and nothing is built.
        return newInstance((CoroutineDispatcher) this.dispatcherProvider.get(), (TicketRepository) this.ticketRepositoryProvider.get());
    }

    public static RestoreTicketsUseCase_Factory create(Provider dispatcherProvider, Provider ticketRepositoryProvider) {
        return new RestoreTicketsUseCase_Factory(dispatcherProvider, ticketRepositoryProvider);
    }

    public static RestoreTicketsUseCase newInstance(CoroutineDispatcher dispatcher, TicketRepository ticketRepository) {
        return new RestoreTicketsUseCase(dispatcher, ticketRepository);
    }
}
