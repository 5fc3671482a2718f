package talnero.features.ticket.domain.usecase.actions;

import al.a_2;

import talnero.features.ticket.data.repository.TicketRepository;

import kotlinx.coroutines.K_2;

import pd.c_2;

/**
 * Holds the dispatcher and repository providers for UnWatchTicketsUseCase, and both are read only
 * inside get().
 */
public final class UnWatchTicketsUseCase_Factory implements c_2 {
    private final a_2 dispatcherProvider;
    private final a_2 ticketRepositoryProvider;

    public UnWatchTicketsUseCase_Factory(a_2 dispatcherProvider, a_2 ticketRepositoryProvider) {
        this.dispatcherProvider = dispatcherProvider;
        this.ticketRepositoryProvider = ticketRepositoryProvider;
    }

    /**
     * Each call creates a new use case. A provider of the wrong type fails with
     * ClassCastException.
     */
    @Override
    public UnWatchTicketsUseCase get() {
        return newInstance((K_2) this.dispatcherProvider.get(), (TicketRepository) this.ticketRepositoryProvider.get());
    }

    public static UnWatchTicketsUseCase_Factory create(a_2 dispatcherProvider, a_2 ticketRepositoryProvider) {
        return new UnWatchTicketsUseCase_Factory(dispatcherProvider, ticketRepositoryProvider);
    }

    public static UnWatchTicketsUseCase newInstance(K_2 dispatcher, TicketRepository ticketRepository) {
        return new UnWatchTicketsUseCase(dispatcher, ticketRepository);
    }
}
