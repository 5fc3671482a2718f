/*
 * Builds DeleteTicketsUseCase objects for Dagger from two providers, one for a coroutine
 * dispatcher and one for the ticket repository. The constructor and create just keep the
 * providers. get() resolves both and hands them to newInstance, which creates a fresh use case on
 * every call.
 */
package talnero.features.ticket.domain.usecase.actions;

import javax.inject.Provider;

import talnero.features.ticket.data.repository.TicketRepository;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class DeleteTicketsUseCase_Factory implements Factory {
    private final Provider dispatcherProvider;
    private final Provider ticketRepositoryProvider;

    public DeleteTicketsUseCase_Factory(Provider dispatcherProvider, Provider ticketRepositoryProvider) {
        this.dispatcherProvider = dispatcherProvider;
        this.ticketRepositoryProvider = ticketRepositoryProvider;
    }

    @Override
    public DeleteTicketsUseCase get() {
        // Each cast assumes the provider returns the named type; any other value throws a
        // ClassCastException here rather than when the factory is constructed.
        return newInstance((CoroutineDispatcher) this.dispatcherProvider.get(), (TicketRepository) this.ticketRepositoryProvider.get());
    }

    public static DeleteTicketsUseCase_Factory create(Provider dispatcherProvider, Provider ticketRepositoryProvider) {
        return new DeleteTicketsUseCase_Factory(dispatcherProvider, ticketRepositoryProvider);
    }

    public static DeleteTicketsUseCase newInstance(CoroutineDispatcher dispatcher, TicketRepository ticketRepository) {
        return new DeleteTicketsUseCase(dispatcher, ticketRepository);
    }
}
