package talnero.features.ticket.domain.usecase.actions;

import al.a_2;

import talnero.features.ticket.data.repository.TicketRepository;
import talnero.features.ticket.domain.usecase.actions.util.MergeTicketsErrorParser;

import kotlinx.coroutines.K_2;

import pd.c_2;

/**
 * Holds three providers for CompleteMergeTicketsUseCase and reads none of them at construction.
 */
public final class CompleteMergeTicketsUseCase_Factory implements c_2 {
    private final a_2 dispatcherProvider;
    private final a_2 ticketRepositoryProvider;
    private final a_2 mergeTicketsErrorParserProvider;

    public CompleteMergeTicketsUseCase_Factory(a_2 dispatcherProvider, a_2 ticketRepositoryProvider, a_2 mergeTicketsErrorParserProvider) {
        this.dispatcherProvider = dispatcherProvider;
        this.ticketRepositoryProvider = ticketRepositoryProvider;
        this.mergeTicketsErrorParserProvider = mergeTicketsErrorParserProvider;
    }

    /**
     * Each call builds a new use case, pulling dispatcher, repository and merge error parser in
     * constructor order. A provider of a mismatched type fails at the cast with
     * ClassCastException.
     */
    @Override
    public CompleteMergeTicketsUseCase get() {
        return newInstance((K_2) this.dispatcherProvider.get(), (TicketRepository) this.ticketRepositoryProvider.get(), (MergeTicketsErrorParser) this.mergeTicketsErrorParserProvider.get());
    }

    public static CompleteMergeTicketsUseCase_Factory create(a_2 dispatcherProvider, a_2 ticketRepositoryProvider, a_2 mergeTicketsErrorParserProvider) {
        return new CompleteMergeTicketsUseCase_Factory(dispatcherProvider, ticketRepositoryProvider, mergeTicketsErrorParserProvider);
    }

    /**
     * Bypasses the providers, so callers pass ready instances.
     */
    public static CompleteMergeTicketsUseCase newInstance(K_2 dispatcher, TicketRepository ticketRepository, MergeTicketsErrorParser mergeTicketsErrorParser) {
        return new CompleteMergeTicketsUseCase(dispatcher, ticketRepository, mergeTicketsErrorParser);
    }
}
