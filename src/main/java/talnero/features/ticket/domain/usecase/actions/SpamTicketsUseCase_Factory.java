package talnero.features.ticket.domain.usecase.actions;

import al.a_2;

import talnero.features.ticket.data.repository.TicketRepository;

import kotlinx.coroutines.K_2;

import pd.c_2;

/**
 * Stores two providers for SpamTicketsUseCase, and construction reads neither.
 */
public final class SpamTicketsUseCase_Factory implements c_2 {
    private final a_2 dispatcherProvider;
    private final a_2 ticketRepositoryProvider;

    public SpamTicketsUseCase_Factory(a_2 dispatcherProvider, a_2 ticketRepositoryProvider) {
        this.dispatcherProvider = dispatcherProvider;
        this.ticketRepositoryProvider = ticketRepositoryProvider;
    }

    /**
     * Every call returns a new use case. A provider returning another type throws
     * ClassCastException at the cast, while a null passes through.
     */
    @Override
    public SpamTicketsUseCase get() {
        return newInstance((K_2) this.dispatcherProvider.get(), (TicketRepository) this.ticketRepositoryProvider.get());
    }

    public static SpamTicketsUseCase_Factory create(a_2 dispatcherProvider, a_2 ticketRepositoryProvider) {
        return new SpamTicketsUseCase_Factory(dispatcherProvider, ticketRepositoryProvider);
    }

    public static SpamTicketsUseCase newInstance(K_2 dispatcher, TicketRepository ticketRepository) {
        return new SpamTicketsUseCase(dispatcher, ticketRepository);
    }
}
