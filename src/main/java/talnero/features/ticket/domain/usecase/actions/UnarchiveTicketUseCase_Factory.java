package talnero.features.ticket.domain.usecase.actions;

import al.a_2;

import talnero.features.ticket.data.repository.TicketRepository;

import kotlinx.coroutines.K_2;

import pd.c_2;

/**
 * The name has a singular Ticket, but the factory is wired the same way as the plural action
 * factories, with a dispatcher provider and a repository provider.
 */
public final class UnarchiveTicketUseCase_Factory implements c_2 {
    private final a_2 dispatcherProvider;
    private final a_2 ticketRepositoryProvider;

    public UnarchiveTicketUseCase_Factory(a_2 dispatcherProvider, a_2 ticketRepositoryProvider) {
        this.dispatcherProvider = dispatcherProvider;
        this.ticketRepositoryProvider = ticketRepositoryProvider;
    }

    /**
     * Each call reads both providers once and returns a new use case.
     */
    @Override
    public UnarchiveTicketUseCase get() {
        return newInstance((K_2) this.dispatcherProvider.get(), (TicketRepository) this.ticketRepositoryProvider.get());
    }

    public static UnarchiveTicketUseCase_Factory create(a_2 dispatcherProvider, a_2 ticketRepositoryProvider) {
        return new UnarchiveTicketUseCase_Factory(dispatcherProvider, ticketRepositoryProvider);
    }

    public static UnarchiveTicketUseCase newInstance(K_2 dispatcher, TicketRepository ticketRepository) {
        return new UnarchiveTicketUseCase(dispatcher, ticketRepository);
    }
}
