/*
 * Supplies UnWatchTicketsUseCase objects to Dagger from providers of a coroutine dispatcher and
 * the ticket repository. The factory holds both providers. Each get() resolves them and passes the
 * results through newInstance to the constructor, yielding a new use case.
 */
package talnero.features.ticket.domain.usecase.actions;

import javax.inject.Provider;

import talnero.features.ticket.data.repository.TicketRepository;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class UnWatchTicketsUseCase_Factory implements Factory {
    private final Provider dispatcherProvider;
    private final Provider ticketRepositoryProvider;

    public UnWatchTicketsUseCase_Factory(Provider dispatcherProvider, Provider ticketRepositoryProvider) {
        this.dispatcherProvider = dispatcherProvider;
        this.ticketRepositoryProvider = ticketRepositoryProvider;
    }

    @Override
    public UnWatchTicketsUseCase get() {
        // The constructor accepts a null provider without a check, so a null provider causes a
        // NullPointerException here on the first call.
        return newInstance((CoroutineDispatcher) this.dispatcherProvider.get(), (TicketRepository) this.ticketRepositoryProvider.get());
    }

    public static UnWatchTicketsUseCase_Factory create(Provider dispatcherProvider, Provider ticketRepositoryProvider) {
        return new UnWatchTicketsUseCase_Factory(dispatcherProvider, ticketRepositoryProvider);
    }

    public static UnWatchTicketsUseCase newInstance(CoroutineDispatcher dispatcher, TicketRepository ticketRepository) {
        return new UnWatchTicketsUseCase(dispatcher, ticketRepository);
    }
}
