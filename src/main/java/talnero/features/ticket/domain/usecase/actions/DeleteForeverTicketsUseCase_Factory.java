/*
 * Supplies DeleteForeverTicketsUseCase objects to Dagger from a coroutine dispatcher provider and
 * a ticket repository provider. Only get() asks the providers for values, passing them through
 * newInstance to the constructor, so each call returns a new use case.
 */
package talnero.features.ticket.domain.usecase.actions;

import javax.inject.Provider;

import talnero.features.ticket.data.repository.TicketRepository;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class DeleteForeverTicketsUseCase_Factory implements Factory {
    private final Provider dispatcherProvider;
    private final Provider ticketRepositoryProvider;

    public DeleteForeverTicketsUseCase_Factory(Provider dispatcherProvider, Provider ticketRepositoryProvider) {
        this.dispatcherProvider = dispatcherProvider;
        this.ticketRepositoryProvider = ticketRepositoryProvider;
    }

    @Override
    public DeleteForeverTicketsUseCase get() {
        // The dispatcher provider is called before the repository provider; if it throws, the
        // repository is never requested.
        return newInstance((CoroutineDispatcher) this.dispatcherProvider.get(), (TicketRepository) this.ticketRepositoryProvider.get());
    }

    public static DeleteForeverTicketsUseCase_Factory create(Provider dispatcherProvider, Provider ticketRepositoryProvider) {
        return new DeleteForeverTicketsUseCase_Factory(dispatcherProvider, ticketRepositoryProvider);
    }

    public static DeleteForeverTicketsUseCase newInstance(CoroutineDispatcher dispatcher, TicketRepository ticketRepository) {
        return new DeleteForeverTicketsUseCase(dispatcher, ticketRepository);
    }
}
