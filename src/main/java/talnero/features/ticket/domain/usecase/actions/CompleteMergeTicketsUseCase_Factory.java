/*
 * Supplies CompleteMergeTicketsUseCase objects to Dagger from three providers: a coroutine
 * dispatcher, the ticket repository and a merge-error parser. The constructor and create only hold
 * the providers. get() resolves each one and forwards the values to newInstance, which calls the
 * use case constructor with no caching, so each get() gives a new object.
 */
package talnero.features.ticket.domain.usecase.actions;

import javax.inject.Provider;

import talnero.features.ticket.data.repository.TicketRepository;
import talnero.features.ticket.domain.usecase.actions.util.MergeTicketsErrorParser;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class CompleteMergeTicketsUseCase_Factory implements Factory {
    private final Provider dispatcherProvider;
    private final Provider ticketRepositoryProvider;
    private final Provider mergeTicketsErrorParserProvider;

    public CompleteMergeTicketsUseCase_Factory(Provider dispatcherProvider, Provider ticketRepositoryProvider, Provider mergeTicketsErrorParserProvider) {
        this.dispatcherProvider = dispatcherProvider;
        this.ticketRepositoryProvider = ticketRepositoryProvider;
        this.mergeTicketsErrorParserProvider = mergeTicketsErrorParserProvider;
    }

    @Override
    public CompleteMergeTicketsUseCase get() {
        // Providers are called in argument order: dispatcher, repository, then parser. An
        // exception from one stops the rest, and a value of the wrong type throws a
        // ClassCastException at its cast.
        return newInstance((CoroutineDispatcher) this.dispatcherProvider.get(), (TicketRepository) this.ticketRepositoryProvider.get(), (MergeTicketsErrorParser) this.mergeTicketsErrorParserProvider.get());
    }

    public static CompleteMergeTicketsUseCase_Factory create(Provider dispatcherProvider, Provider ticketRepositoryProvider, Provider mergeTicketsErrorParserProvider) {
        return new CompleteMergeTicketsUseCase_Factory(dispatcherProvider, ticketRepositoryProvider, mergeTicketsErrorParserProvider);
    }

    /**
     * Needs no providers, so a use case can be built directly from dependencies the caller already
     * holds.
     */
    public static CompleteMergeTicketsUseCase newInstance(CoroutineDispatcher dispatcher, TicketRepository ticketRepository, MergeTicketsErrorParser mergeTicketsErrorParser) {
        return new CompleteMergeTicketsUseCase(dispatcher, ticketRepository, mergeTicketsErrorParser);
    }
}
