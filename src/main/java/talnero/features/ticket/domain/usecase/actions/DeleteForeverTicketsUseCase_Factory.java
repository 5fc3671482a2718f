package talnero.features.ticket.domain.usecase.actions;

import al.a_2;

import talnero.features.ticket.data.repository.TicketRepository;

import kotlinx.coroutines.K_2;

import pd.c_2;

/**
 * Stores two providers for DeleteForeverTicketsUseCase without reading them.
 */
public final class DeleteForeverTicketsUseCase_Factory implements c_2 {
    private final a_2 dispatcherProvider;
    private final a_2 ticketRepositoryProvider;

    public DeleteForeverTicketsUseCase_Factory(a_2 dispatcherProvider, a_2 ticketRepositoryProvider) {
        this.dispatcherProvider = dispatcherProvider;
        this.ticketRepositoryProvider = ticketRepositoryProvider;
    }

    /**
     * Every call returns a new use case. The dispatcher provider is read before the repository
     * provider, matching constructor order.
     */
    @Override
    public DeleteForeverTicketsUseCase get() {
        return newInstance((K_2) this.dispatcherProvider.get(), (TicketRepository) this.ticketRepositoryProvider.get());
    }

    /**
     * Like the constructor, this reads no provider.
     */
    public static DeleteForeverTicketsUseCase_Factory create(a_2 dispatcherProvider, a_2 ticketRepositoryProvider) {
        return new DeleteForeverTicketsUseCase_Factory(dispatcherProvider, ticketRepositoryProvider);
    }

    public static DeleteForeverTicketsUseCase newInstance(K_2 dispatcher, TicketRepository ticketRepository) {
        return new DeleteForeverTicketsUseCase(dispatcher, ticketRepository);
    }
}
