package talnero.features.ticket.domain.usecase.actions;

import al.a_2;

import talnero.features.ticket.data.repository.TicketRepository;

import kotlinx.coroutines.K_2;

import pd.c_2;

/**
 * Stores the dispatcher and repository providers for WatchTicketsUseCase, unread until get().
 */
public final class WatchTicketsUseCase_Factory implements c_2 {
    private final a_2 dispatcherProvider;
    private final a_2 ticketRepositoryProvider;

    public WatchTicketsUseCase_Factory(a_2 dispatcherProvider, a_2 ticketRepositoryProvider) {
        this.dispatcherProvider = dispatcherProvider;
        this.ticketRepositoryProvider = ticketRepositoryProvider;
    }

    /**
     * Every call returns a new use case built from one read of each provider. A null from a
     * provider is passed on unchanged.
     */
    @Override
    public WatchTicketsUseCase get() {
        return newInstance((K_2) this.dispatcherProvider.get(), (TicketRepository) this.ticketRepositoryProvider.get());
    }

    public static WatchTicketsUseCase_Factory create(a_2 dispatcherProvider, a_2 ticketRepositoryProvider) {
        return new WatchTicketsUseCase_Factory(dispatcherProvider, ticketRepositoryProvider);
    }

    public static WatchTicketsUseCase newInstance(K_2 dispatcher, TicketRepository ticketRepository) {
        return new WatchTicketsUseCase(dispatcher, ticketRepository);
    }
}
