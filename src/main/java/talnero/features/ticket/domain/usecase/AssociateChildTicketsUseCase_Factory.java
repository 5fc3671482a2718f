/*
 * Builds AssociateChildTicketsUseCase objects for Dagger from providers of a coroutine dispatcher,
 * the ticket repository and a related-tickets error parser. create() wraps the three providers,
 * and each get() draws one value from each provider and passes them to newInstance, which calls
 * the constructor directly.
 */
package talnero.features.ticket.domain.usecase;

import javax.inject.Provider;

import talnero.features.ticket.data.repository.TicketRepository;
import talnero.features.ticket.domain.usecase.conversation.util.RelatedTicketsErrorParser;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class AssociateChildTicketsUseCase_Factory implements Factory<AssociateChildTicketsUseCase> {
    /**
     * Fields are declared alphabetically, but the constructor, create() and newInstance all take
     * the dispatcher, then the repository, then the parser.
     */
    private final Provider<CoroutineDispatcher> dispatcherProvider;
    private final Provider<RelatedTicketsErrorParser> relatedTicketsErrorParserProvider;
    private final Provider<TicketRepository> ticketRepositoryProvider;

    @Override
    public AssociateChildTicketsUseCase get() {
        // Every call asks each provider again, so whether use cases share a dispatcher, repository
        // or parser depends on how those providers are scoped, not on this factory.
        return newInstance(this.dispatcherProvider.get(), this.ticketRepositoryProvider.get(), this.relatedTicketsErrorParserProvider.get());
    }

    public AssociateChildTicketsUseCase_Factory(Provider<CoroutineDispatcher> dispatcherProvider, Provider<TicketRepository> ticketRepositoryProvider, Provider<RelatedTicketsErrorParser> relatedTicketsErrorParserProvider) {
        this.dispatcherProvider = dispatcherProvider;
        this.ticketRepositoryProvider = ticketRepositoryProvider;
        this.relatedTicketsErrorParserProvider = relatedTicketsErrorParserProvider;
    }

    public static AssociateChildTicketsUseCase_Factory create(Provider<CoroutineDispatcher> dispatcherProvider, Provider<TicketRepository> ticketRepositoryProvider, Provider<RelatedTicketsErrorParser> relatedTicketsErrorParserProvider) {
        return new AssociateChildTicketsUseCase_Factory(dispatcherProvider, ticketRepositoryProvider, relatedTicketsErrorParserProvider);
    }

    public static AssociateChildTicketsUseCase newInstance(CoroutineDispatcher coroutineDispatcher, TicketRepository ticketRepository, RelatedTicketsErrorParser relatedTicketsErrorParser) {
        return new AssociateChildTicketsUseCase(coroutineDispatcher, ticketRepository, relatedTicketsErrorParser);
    }
}
