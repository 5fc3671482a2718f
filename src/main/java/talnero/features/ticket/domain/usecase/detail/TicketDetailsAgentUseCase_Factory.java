package talnero.features.ticket.domain.usecase.detail;

import provider.DependencyProvider;

import talnero.features.ticket.data.repository.TicketRepository;
import talnero.features.ticket.domain.usecase.detail.utils.TicketDetailAgentErrorParser;

import kotlinx.coroutines.CoroutineDispatcher;

import factory.Factory;

/**
 * Builds TicketDetailsAgentUseCase from a dispatcher, the ticket repository and the error parser.
 * The providers are only stored here and are not read until get() runs.
 */
public final class TicketDetailsAgentUseCase_Factory implements Factory {
    private final DependencyProvider dispatcherProvider;
    private final DependencyProvider ticketRepositoryProvider;
    private final DependencyProvider ticketDetailAgentErrorParserProvider;

    public TicketDetailsAgentUseCase_Factory(DependencyProvider dispatcherProvider, DependencyProvider ticketRepositoryProvider, DependencyProvider ticketDetailAgentErrorParserProvider) {
        this.dispatcherProvider = dispatcherProvider;
        this.ticketRepositoryProvider = ticketRepositoryProvider;
        this.ticketDetailAgentErrorParserProvider = ticketDetailAgentErrorParserProvider;
    }

    @Override
    public TicketDetailsAgentUseCase get() {
        // Each call returns a new use case. A provider bound to the wrong type fails here with
        // ClassCastException, not when the factory is constructed.
        return newInstance((CoroutineDispatcher) this.dispatcherProvider.get(), (TicketRepository) this.ticketRepositoryProvider.get(), (TicketDetailAgentErrorParser) this.ticketDetailAgentErrorParserProvider.get());
    }

    public static TicketDetailsAgentUseCase_Factory create(DependencyProvider dispatcherProvider, DependencyProvider ticketRepositoryProvider, DependencyProvider ticketDetailAgentErrorParserProvider) {
        return new TicketDetailsAgentUseCase_Factory(dispatcherProvider, ticketRepositoryProvider, ticketDetailAgentErrorParserProvider);
    }

    /**
     * Arguments go straight to the constructor, so this order must match it.
     */
    public static TicketDetailsAgentUseCase newInstance(CoroutineDispatcher dispatcher, TicketRepository ticketRepository, TicketDetailAgentErrorParser ticketDetailAgentErrorParser) {
        return new TicketDetailsAgentUseCase(dispatcher, ticketRepository, ticketDetailAgentErrorParser);
    }
}
