/*
 * Builds RemoveChildTicketUseCase objects for Dagger from providers of a coroutine dispatcher and
 * the ticket repository; create() stores the providers, and get() resolves them on each call.
 */
package talnero.features.ticket.domain.usecase;

import javax.inject.Provider;

import talnero.features.ticket.data.repository.TicketRepository;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class RemoveChildTicketUseCase_Factory implements Factory<RemoveChildTicketUseCase> {
    private final Provider<CoroutineDispatcher> dispatcherProvider;
    private final Provider<TicketRepository> ticketRepositoryProvider;

    @Override
    public RemoveChildTicketUseCase get() {
        // Each call fetches the dispatcher and then the repository and builds a new use case; any
        // sharing of those objects comes from the providers.
        return newInstance(this.dispatcherProvider.get(), this.ticketRepositoryProvider.get());
    }

    public RemoveChildTicketUseCase_Factory(Provider<CoroutineDispatcher> dispatcherProvider, Provider<TicketRepository> ticketRepositoryProvider) {
        this.dispatcherProvider = dispatcherProvider;
        this.ticketRepositoryProvider = ticketRepositoryProvider;
    }

    public static RemoveChildTicketUseCase_Factory create(Provider<CoroutineDispatcher> dispatcherProvider, Provider<TicketRepository> ticketRepositoryProvider) {
        return new RemoveChildTicketUseCase_Factory(dispatcherProvider, ticketRepositoryProvider);
    }

    /**
     * Constructor shortcut for callers holding both dependencies directly.
     */
    public static RemoveChildTicketUseCase newInstance(CoroutineDispatcher coroutineDispatcher, TicketRepository ticketRepository) {
        return new RemoveChildTicketUseCase(coroutineDispatcher, ticketRepository);
    }
}
