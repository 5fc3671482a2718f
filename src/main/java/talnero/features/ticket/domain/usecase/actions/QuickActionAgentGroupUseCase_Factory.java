/*
 * Supplies QuickActionAgentGroupUseCase objects to Dagger from providers of a coroutine
 * dispatcher, the ticket repository and a QuickActionAgentErrorParser. The factory holds the three
 * providers. On each get() it resolves them and calls newInstance, which runs the use case
 * constructor; no result is cached between calls.
 */
package talnero.features.ticket.domain.usecase.actions;

import javax.inject.Provider;

import talnero.features.ticket.data.repository.TicketRepository;
import talnero.features.ticket.domain.usecase.actions.util.QuickActionAgentErrorParser;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class QuickActionAgentGroupUseCase_Factory implements Factory {
    private final Provider dispatcherProvider;
    private final Provider ticketRepositoryProvider;
    /**
     * This provider must yield a QuickActionAgentErrorParser, not the QuickActionErrorParser that
     * the priority and status factories take, or the cast in get() fails.
     */
    private final Provider quickActionAgentErrorParserProvider;

    public QuickActionAgentGroupUseCase_Factory(Provider dispatcherProvider, Provider ticketRepositoryProvider, Provider quickActionAgentErrorParserProvider) {
        this.dispatcherProvider = dispatcherProvider;
        this.ticketRepositoryProvider = ticketRepositoryProvider;
        this.quickActionAgentErrorParserProvider = quickActionAgentErrorParserProvider;
    }

    @Override
    public QuickActionAgentGroupUseCase get() {
        // Provider calls run left to right, so an exception from the dispatcher provider means
        // neither the repository nor the parser is requested.
        return newInstance((CoroutineDispatcher) this.dispatcherProvider.get(), (TicketRepository) this.ticketRepositoryProvider.get(), (QuickActionAgentErrorParser) this.quickActionAgentErrorParserProvider.get());
    }

    public static QuickActionAgentGroupUseCase_Factory create(Provider dispatcherProvider, Provider ticketRepositoryProvider, Provider quickActionAgentErrorParserProvider) {
        return new QuickActionAgentGroupUseCase_Factory(dispatcherProvider, ticketRepositoryProvider, quickActionAgentErrorParserProvider);
    }

    public static QuickActionAgentGroupUseCase newInstance(CoroutineDispatcher dispatcher, TicketRepository ticketRepository, QuickActionAgentErrorParser quickActionAgentErrorParser) {
        return new QuickActionAgentGroupUseCase(dispatcher, ticketRepository, quickActionAgentErrorParser);
    }
}
