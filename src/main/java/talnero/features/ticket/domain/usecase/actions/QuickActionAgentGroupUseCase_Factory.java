package talnero.features.ticket.domain.usecase.actions;

import al.a_2;

import talnero.features.ticket.data.repository.TicketRepository;
import talnero.features.ticket.domain.usecase.actions.util.QuickActionAgentErrorParser;

import kotlinx.coroutines.K_2;

import pd.c_2;

/**
 * Holds three providers for QuickActionAgentGroupUseCase. Its parser type is
 * QuickActionAgentErrorParser, not the QuickActionErrorParser used by the priority and status
 * factories.
 */
public final class QuickActionAgentGroupUseCase_Factory implements c_2 {
    private final a_2 dispatcherProvider;
    private final a_2 ticketRepositoryProvider;
    private final a_2 quickActionAgentErrorParserProvider;

    public QuickActionAgentGroupUseCase_Factory(a_2 dispatcherProvider, a_2 ticketRepositoryProvider, a_2 quickActionAgentErrorParserProvider) {
        this.dispatcherProvider = dispatcherProvider;
        this.ticketRepositoryProvider = ticketRepositoryProvider;
        this.quickActionAgentErrorParserProvider = quickActionAgentErrorParserProvider;
    }

    /**
     * Each call returns a new use case and reads every provider once. A provider of the wrong type
     * fails with ClassCastException at the cast.
     */
    @Override
    public QuickActionAgentGroupUseCase get() {
        return newInstance((K_2) this.dispatcherProvider.get(), (TicketRepository) this.ticketRepositoryProvider.get(), (QuickActionAgentErrorParser) this.quickActionAgentErrorParserProvider.get());
    }

    public static QuickActionAgentGroupUseCase_Factory create(a_2 dispatcherProvider, a_2 ticketRepositoryProvider, a_2 quickActionAgentErrorParserProvider) {
        return new QuickActionAgentGroupUseCase_Factory(dispatcherProvider, ticketRepositoryProvider, quickActionAgentErrorParserProvider);
    }

    public static QuickActionAgentGroupUseCase newInstance(K_2 dispatcher, TicketRepository ticketRepository, QuickActionAgentErrorParser quickActionAgentErrorParser) {
        return new QuickActionAgentGroupUseCase(dispatcher, ticketRepository, quickActionAgentErrorParser);
    }
}
