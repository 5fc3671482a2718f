package talnero.features.ticket.domain.usecase.actions;

import al.a_2;

import talnero.features.ticket.data.repository.TicketRepository;

import kotlinx.coroutines.K_2;

import pd.c_2;

/**
 * Keeps the dispatcher and repository providers for RestoreTicketsUseCase, unread until get().
 */
public final class RestoreTicketsUseCase_Factory implements c_2 {
    private final a_2 dispatcherProvider;
    private final a_2 ticketRepositoryProvider;

    public RestoreTicketsUseCase_Factory(a_2 dispatcherProvider, a_2 ticketRepositoryProvider) {
        this.dispatcherProvider = dispatcherProvider;
        this.ticketRepositoryProvider = ticketRepositoryProvider;
    }

    /**
     * Each call produces a new use case. The dispatcher provider is read first, then the
     * repository provider, matching constructor order.
     */
    @Override
    public RestoreTicketsUseCase get() {
        return newInstance((K_2) this.dispatcherProvider.get(), (TicketRepository) this.ticketRepositoryProvider.get());
    }

    public static RestoreTicketsUseCase_Factory create(a_2 dispatcherProvider, a_2 ticketRepositoryProvider) {
        return new RestoreTicketsUseCase_Factory(dispatcherProvider, ticketRepositoryProvider);
    }

    public static RestoreTicketsUseCase newInstance(K_2 dispatcher, TicketRepository ticketRepository) {
        return new RestoreTicketsUseCase(dispatcher, ticketRepository);
    }
}
