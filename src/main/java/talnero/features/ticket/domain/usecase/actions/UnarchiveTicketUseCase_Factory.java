/*
 * Builds UnarchiveTicketUseCase objects for Dagger from a coroutine dispatcher provider and a
 * ticket repository provider. get() resolves both and hands them to newInstance, which calls the
 * use case constructor afresh each time.
 */
package talnero.features.ticket.domain.usecase.actions;

import javax.inject.Provider;

import talnero.features.ticket.data.repository.TicketRepository;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class UnarchiveTicketUseCase_Factory implements Factory {
    private final Provider dispatcherProvider;
    private final Provider ticketRepositoryProvider;

    public UnarchiveTicketUseCase_Factory(Provider dispatcherProvider, Provider ticketRepositoryProvider) {
        this.dispatcherProvider = dispatcherProvider;
        this.ticketRepositoryProvider = ticketRepositoryProvider;
    }

    @Override
    public UnarchiveTicketUseCase get() {
        // The dispatcher is requested before the repository; a failure in the first call leaves
        // the second unmade.
        return newInstance((CoroutineDispatcher) this.dispatcherProvider.get(), (TicketRepository) this.ticketRepositoryProvider.get());
    }

    public static UnarchiveTicketUseCase_Factory create(Provider dispatcherProvider, Provider ticketRepositoryProvider) {
        return new UnarchiveTicketUseCase_Factory(dispatcherProvider, ticketRepositoryProvider);
    }

    /**
     * Takes resolved dependencies directly, so the use case can be built from instances the caller
     * already holds, outside the provider path.
     */
    public static UnarchiveTicketUseCase newInstance(CoroutineDispatcher dispatcher, TicketRepository ticketRepository) {
        return new UnarchiveTicketUseCase(dispatcher, ticketRepository);
    }
}
