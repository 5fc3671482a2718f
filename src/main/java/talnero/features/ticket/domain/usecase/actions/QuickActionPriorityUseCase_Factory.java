package talnero.features.ticket.domain.usecase.actions;

import al.a_2;

import talnero.features.ticket.data.repository.TicketRepository;
import talnero.features.ticket.domain.usecase.actions.util.QuickActionErrorParser;

import kotlinx.coroutines.K_2;

import pd.c_2;

/**
 * Holds three providers for QuickActionPriorityUseCase, all read only when get() is called.
 */
public final class QuickActionPriorityUseCase_Factory implements c_2 {
    private final a_2 dispatcherProvider;
    private final a_2 ticketRepositoryProvider;
    private final a_2 quickActionErrorParserProvider;

    public QuickActionPriorityUseCase_Factory(a_2 dispatcherProvider, a_2 ticketRepositoryProvider, a_2 quickActionErrorParserProvider) {
        this.dispatcherProvider = dispatcherProvider;
        this.ticketRepositoryProvider = ticketRepositoryProvider;
        this.quickActionErrorParserProvider = quickActionErrorParserProvider;
    }

    /**
     * Every call builds a new use case, reading each provider once in constructor order:
     * dispatcher, repository, then QuickActionErrorParser.
     */
    @Override
    public QuickActionPriorityUseCase get() {
        return newInstance((K_2) this.dispatcherProvider.get(), (TicketRepository) this.ticketRepositoryProvider.get(), (QuickActionErrorParser) this.quickActionErrorParserProvider.get());
    }

    public static QuickActionPriorityUseCase_Factory create(a_2 dispatcherProvider, a_2 ticketRepositoryProvider, a_2 quickActionErrorParserProvider) {
        return new QuickActionPriorityUseCase_Factory(dispatcherProvider, ticketRepositoryProvider, quickActionErrorParserProvider);
    }

    /**
     * Builds directly from the supplied instances, with no provider involved.
     */
    public static QuickActionPriorityUseCase newInstance(K_2 dispatcher, TicketRepository ticketRepository, QuickActionErrorParser quickActionErrorParser) {
        return new QuickActionPriorityUseCase(dispatcher, ticketRepository, quickActionErrorParser);
    }
}
