package talnero.features.ticket.domain.usecase.actions;

import al.a_2;

import talnero.features.ticket.data.repository.TicketRepository;
import talnero.features.ticket.domain.usecase.actions.util.MergeTicketsErrorParser;

import kotlinx.coroutines.K_2;

import pd.c_2;

/**
 * Takes the same three kinds of provider as the complete merge factory, including
 * MergeTicketsErrorParser. Construction reads none of them.
 */
public final class ValidateMergeTicketsUseCase_Factory implements c_2 {
    private final a_2 dispatcherProvider;
    private final a_2 ticketRepositoryProvider;
    private final a_2 mergeTicketsErrorParserProvider;

    public ValidateMergeTicketsUseCase_Factory(a_2 dispatcherProvider, a_2 ticketRepositoryProvider, a_2 mergeTicketsErrorParserProvider) {
        this.dispatcherProvider = dispatcherProvider;
        this.ticketRepositoryProvider = ticketRepositoryProvider;
        this.mergeTicketsErrorParserProvider = mergeTicketsErrorParserProvider;
    }

    /**
     * Each call builds a new use case, reading the dispatcher, repository and parser providers
     * once each in constructor order. A wrong type throws ClassCastException.
     */
    @Override
    public ValidateMergeTicketsUseCase get() {
        return newInstance((K_2) this.dispatcherProvider.get(), (TicketRepository) this.ticketRepositoryProvider.get(), (MergeTicketsErrorParser) this.mergeTicketsErrorParserProvider.get());
    }

    public static ValidateMergeTicketsUseCase_Factory create(a_2 dispatcherProvider, a_2 ticketRepositoryProvider, a_2 mergeTicketsErrorParserProvider) {
        return new ValidateMergeTicketsUseCase_Factory(dispatcherProvider, ticketRepositoryProvider, mergeTicketsErrorParserProvider);
    }

    public static ValidateMergeTicketsUseCase newInstance(K_2 dispatcher, TicketRepository ticketRepository, MergeTicketsErrorParser mergeTicketsErrorParser) {
        return new ValidateMergeTicketsUseCase(dispatcher, ticketRepository, mergeTicketsErrorParser);
    }
}
