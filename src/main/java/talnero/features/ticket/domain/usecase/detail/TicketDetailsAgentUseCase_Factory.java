/*
 * Builds TicketDetailsAgentUseCase objects for Dagger from three providers: a coroutine
 * dispatcher, a ticket repository and an error parser. get() asks each provider for its current
 * value and passes the three, in that order, to the use case constructor, so every call yields a
 * new use case.
 */
package talnero.features.ticket.domain.usecase.detail;

import javax.inject.Provider;

import talnero.features.ticket.data.repository.TicketRepository;
import talnero.features.ticket.domain.usecase.detail.utils.TicketDetailAgentErrorParser;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class TicketDetailsAgentUseCase_Factory implements Factory {
    /**
     * Providers are stored raw and their values are cast to the expected types only inside get(),
     * so a provider returning the wrong type fails there with a ClassCastException.
     */
    private final Provider dispatcherProvider;
    private final Provider ticketRepositoryProvider;
    private final Provider ticketDetailAgentErrorParserProvider;

    public TicketDetailsAgentUseCase_Factory(Provider dispatcherProvider, Provider ticketRepositoryProvider, Provider ticketDetailAgentErrorParserProvider) {
        this.dispatcherProvider = dispatcherProvider;
        this.ticketRepositoryProvider = ticketRepositoryProvider;
        this.ticketDetailAgentErrorParserProvider = ticketDetailAgentErrorParserProvider;
    }

    @Override
    public TicketDetailsAgentUseCase get() {
        return newInstance((CoroutineDispatcher) this.dispatcherProvider.get(), (TicketRepository) this.ticketRepositoryProvider.get(), (TicketDetailAgentErrorParser) this.ticketDetailAgentErrorParserProvider.get());
    }

    public static TicketDetailsAgentUseCase_Factory create(Provider dispatcherProvider, Provider ticketRepositoryProvider, Provider ticketDetailAgentErrorParserProvider) {
        return new TicketDetailsAgentUseCase_Factory(dispatcherProvider, ticketRepositoryProvider, ticketDetailAgentErrorParserProvider);
    }

    /**
     * Builds the use case straight from ready values and skips the providers.
     */
    public static TicketDetailsAgentUseCase newInstance(CoroutineDispatcher dispatcher, TicketRepository ticketRepository, TicketDetailAgentErrorParser ticketDetailAgentErrorParser) {
        return new TicketDetailsAgentUseCase(dispatcher, ticketRepository, ticketDetailAgentErrorParser);
    }
}
