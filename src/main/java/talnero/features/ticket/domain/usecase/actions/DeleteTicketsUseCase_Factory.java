package talnero.features.ticket.domain.usecase.actions;

import al.a_2;

import talnero.features.ticket.data.repository.TicketRepository;

import kotlinx.coroutines.K_2;

import pd.c_2;

/**
 * Keeps the dispatcher and repository providers for DeleteTicketsUseCase, and neither is read
 * until get().
 */
public final class DeleteTicketsUseCase_Factory implements c_2 {
    private final a_2 dispatcherProvider;
    private final a_2 ticketRepositoryProvider;

    public DeleteTicketsUseCase_Factory(a_2 dispatcherProvider, a_2 ticketRepositoryProvider) {
        this.dispatcherProvider = dispatcherProvider;
        this.ticketRepositoryProvider = ticketRepositoryProvider;
    }

    /**
     * Each call yields a new use case. A provider handing back another type throws
     * ClassCastException at the cast.
     */
    @Override
    public DeleteTicketsUseCase get() {
        return newInstance((K_2) this.dispatcherProvider.get(), (TicketRepository) this.ticketRepositoryProvider.get());
    }

    public static DeleteTicketsUseCase_Factory create(a_2 dispatcherProvider, a_2 ticketRepositoryProvider) {
        return new DeleteTicketsUseCase_Factory(dispatcherProvider, ticketRepositoryProvider);
    }

    public static DeleteTicketsUseCase newInstance(K_2 dispatcher, TicketRepository ticketRepository) {
        return new DeleteTicketsUseCase(dispatcher, ticketRepository);
    }
}
