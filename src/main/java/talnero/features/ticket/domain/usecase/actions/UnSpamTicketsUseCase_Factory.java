package talnero.features.ticket.domain.usecase.actions;

import al.a_2;

import talnero.features.ticket.data.repository.TicketRepository;

import kotlinx.coroutines.K_2;

import pd.c_2;

/**
 * Holds the dispatcher and repository providers for UnSpamTicketsUseCase without reading them.
 */
public final class UnSpamTicketsUseCase_Factory implements c_2 {
    private final a_2 dispatcherProvider;
    private final a_2 ticketRepositoryProvider;

    public UnSpamTicketsUseCase_Factory(a_2 dispatcherProvider, a_2 ticketRepositoryProvider) {
        this.dispatcherProvider = dispatcherProvider;
        this.ticketRepositoryProvider = ticketRepositoryProvider;
    }

    /**
     * Each call builds a new use case from one read of each provider, in constructor order.
     */
    @Override
    public UnSpamTicketsUseCase get() {
        return newInstance((K_2) this.dispatcherProvider.get(), (TicketRepository) this.ticketRepositoryProvider.get());
    }

    public static UnSpamTicketsUseCase_Factory create(a_2 dispatcherProvider, a_2 ticketRepositoryProvider) {
        return new UnSpamTicketsUseCase_Factory(dispatcherProvider, ticketRepositoryProvider);
    }

    public static UnSpamTicketsUseCase newInstance(K_2 dispatcher, TicketRepository ticketRepository) {
        return new UnSpamTicketsUseCase(dispatcher, ticketRepository);
    }
}
