/*
 * Supplies ValidateMergeTicketsUseCase objects to Dagger from providers of a coroutine dispatcher,
 * the ticket repository and a MergeTicketsErrorParser. Its dependencies match those of the
 * complete merge factory. The providers are only stored at construction. get() resolves them in
 * order and passes them to newInstance, which builds a new use case per call.
 */
package talnero.features.ticket.domain.usecase.actions;

import javax.inject.Provider;

import talnero.features.ticket.data.repository.TicketRepository;
import talnero.features.ticket.domain.usecase.actions.util.MergeTicketsErrorParser;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class ValidateMergeTicketsUseCase_Factory implements Factory {
    private final Provider dispatcherProvider;
    private final Provider ticketRepositoryProvider;
    /**
     * The complete merge factory requests the same parser type. Whether both use cases get one
     * shared parser depends on this provider, not on the factory.
     */
    private final Provider mergeTicketsErrorParserProvider;

    public ValidateMergeTicketsUseCase_Factory(Provider dispatcherProvider, Provider ticketRepositoryProvider, Provider mergeTicketsErrorParserProvider) {
        this.dispatcherProvider = dispatcherProvider;
        this.ticketRepositoryProvider = ticketRepositoryProvider;
        this.mergeTicketsErrorParserProvider = mergeTicketsErrorParserProvider;
    }

    @Override
    public ValidateMergeTicketsUseCase get() {
        // The dispatcher, repository and parser are requested in that order. An exception or a
        // wrong-type value from one stops the call before the use case is built.
        return newInstance((CoroutineDispatcher) this.dispatcherProvider.get(), (TicketRepository) this.ticketRepositoryProvider.get(), (MergeTicketsErrorParser) this.mergeTicketsErrorParserProvider.get());
    }

    public static ValidateMergeTicketsUseCase_Factory create(Provider dispatcherProvider, Provider ticketRepositoryProvider, Provider mergeTicketsErrorParserProvider) {
        return new ValidateMergeTicketsUseCase_Factory(dispatcherProvider, ticketRepositoryProvider, mergeTicketsErrorParserProvider);
    }

    public static ValidateMergeTicketsUseCase newInstance(CoroutineDispatcher dispatcher, TicketRepository ticketRepository, MergeTicketsErrorParser mergeTicketsErrorParser) {
        return new ValidateMergeTicketsUseCase(dispatcher, ticketRepository, mergeTicketsErrorParser);
    }
}
