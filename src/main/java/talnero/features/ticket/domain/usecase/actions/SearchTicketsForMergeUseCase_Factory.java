package talnero.features.ticket.domain.usecase.actions;

import al.a_2;

import talnero.features.ticket.data.repository.TicketRepository;

import kotlinx.coroutines.K_2;

import pd.c_2;

/**
 * Needs only a dispatcher and a repository. Unlike the validate and complete merge factories, it
 * takes no MergeTicketsErrorParser.
 */
public final class SearchTicketsForMergeUseCase_Factory implements c_2 {
    private final a_2 dispatcherProvider;
    private final a_2 ticketRepositoryProvider;

    public SearchTicketsForMergeUseCase_Factory(a_2 dispatcherProvider, a_2 ticketRepositoryProvider) {
        this.dispatcherProvider = dispatcherProvider;
        this.ticketRepositoryProvider = ticketRepositoryProvider;
    }

    /**
     * Each call builds a new use case from one read of each provider.
     */
    @Override
    public SearchTicketsForMergeUseCase get() {
        return newInstance((K_2) this.dispatcherProvider.get(), (TicketRepository) this.ticketRepositoryProvider.get());
    }

    public static SearchTicketsForMergeUseCase_Factory create(a_2 dispatcherProvider, a_2 ticketRepositoryProvider) {
        return new SearchTicketsForMergeUseCase_Factory(dispatcherProvider, ticketRepositoryProvider);
    }

    public static SearchTicketsForMergeUseCase newInstance(K_2 dispatcher, TicketRepository ticketRepository) {
        return new SearchTicketsForMergeUseCase(dispatcher, ticketRepository);
    }
}
