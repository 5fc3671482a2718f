/*
 * Builds UnSpamTicketsUseCase objects for Dagger from a coroutine dispatcher provider and a ticket
 * repository provider. Construction and create only store the two providers. get() resolves them
 * and newInstance creates the use case, with nothing cached between calls.
 */
package talnero.features.ticket.domain.usecase.actions;

import javax.inject.Provider;

import talnero.features.ticket.data.repository.TicketRepository;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class UnSpamTicketsUseCase_Factory implements Factory {
    private final Provider dispatcherProvider;
    private final Provider ticketRepositoryProvider;

    public UnSpamTicketsUseCase_Factory(Provider dispatcherProvider, Provider ticketRepositoryProvider) {
        this.dispatcherProvider = dispatcherProvider;
        this.ticketRepositoryProvider = ticketRepositoryProvider;
    }

    @Override
    public UnSpamTicketsUseCase get() {
        // The dispatcher provider runs first; if it throws, the repository provider is never
        // called.
        return newInstance((CoroutineDispatcher) this.dispatcherProvider.get(), (TicketRepository) this.ticketRepositoryProvider.get());
    }

    public static UnSpamTicketsUseCase_Factory create(Provider dispatcherProvider, Provider ticketRepositoryProvider) {
        return new UnSpamTicketsUseCase_Factory(dispatcherProvider, ticketRepositoryProvider);
    }

    public static UnSpamTicketsUseCase newInstance(CoroutineDispatcher dispatcher, TicketRepository ticketRepository) {
        return new UnSpamTicketsUseCase(dispatcher, ticketRepository);
    }
}
