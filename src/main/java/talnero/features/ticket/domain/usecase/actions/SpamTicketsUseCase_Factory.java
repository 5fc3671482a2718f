/*
 * Supplies SpamTicketsUseCase objects to Dagger from two providers, one for a coroutine dispatcher
 * and one for the ticket repository. The providers are kept as given and resolved in get(), which
 * builds a new use case through newInstance on every call.
 */
package talnero.features.ticket.domain.usecase.actions;

import javax.inject.Provider;

import talnero.features.ticket.data.repository.TicketRepository;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class SpamTicketsUseCase_Factory implements Factory {
    private final Provider dispatcherProvider;
    private final Provider ticketRepositoryProvider;

    public SpamTicketsUseCase_Factory(Provider dispatcherProvider, Provider ticketRepositoryProvider) {
        this.dispatcherProvider = dispatcherProvider;
        this.ticketRepositoryProvider = ticketRepositoryProvider;
    }

    @Override
    public SpamTicketsUseCase get() {
        // Both providers are asked again on each call, so the use case gets whatever instances
        // they return at that moment.
        return newInstance((CoroutineDispatcher) this.dispatcherProvider.get(), (TicketRepository) this.ticketRepositoryProvider.get());
    }

    public static SpamTicketsUseCase_Factory create(Provider dispatcherProvider, Provider ticketRepositoryProvider) {
        return new SpamTicketsUseCase_Factory(dispatcherProvider, ticketRepositoryProvider);
    }

    public static SpamTicketsUseCase newInstance(CoroutineDispatcher dispatcher, TicketRepository ticketRepository) {
        return new SpamTicketsUseCase(dispatcher, ticketRepository);
    }
}
