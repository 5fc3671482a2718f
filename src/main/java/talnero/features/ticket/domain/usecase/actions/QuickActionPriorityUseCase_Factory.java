/*
 * Supplies QuickActionPriorityUseCase objects to Dagger from providers of a coroutine dispatcher,
 * the ticket repository and a QuickActionErrorParser. The providers are only stored at
 * construction. get() resolves all three and hands them to newInstance, which builds a new use
 * case on every call.
 */
package talnero.features.ticket.domain.usecase.actions;

import javax.inject.Provider;

import talnero.features.ticket.data.repository.TicketRepository;
import talnero.features.ticket.domain.usecase.actions.util.QuickActionErrorParser;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class QuickActionPriorityUseCase_Factory implements Factory {
    private final Provider dispatcherProvider;
    private final Provider ticketRepositoryProvider;
    /**
     * The status factory in this package injects the same parser type. Each factory calls its own
     * provider, so whether the two share one parser depends on what that provider returns.
     */
    private final Provider quickActionErrorParserProvider;

    public QuickActionPriorityUseCase_Factory(Provider dispatcherProvider, Provider ticketRepositoryProvider, Provider quickActionErrorParserProvider) {
        this.dispatcherProvider = dispatcherProvider;
        this.ticketRepositoryProvider = ticketRepositoryProvider;
        this.quickActionErrorParserProvider = quickActionErrorParserProvider;
    }

    @Override
    public QuickActionPriorityUseCase get() {
        // The three casts check each provider result at runtime; a result of another type throws a
        // ClassCastException before any use case exists.
        return newInstance((CoroutineDispatcher) this.dispatcherProvider.get(), (TicketRepository) this.ticketRepositoryProvider.get(), (QuickActionErrorParser) this.quickActionErrorParserProvider.get());
    }

    public static QuickActionPriorityUseCase_Factory create(Provider dispatcherProvider, Provider ticketRepositoryProvider, Provider quickActionErrorParserProvider) {
        return new QuickActionPriorityUseCase_Factory(dispatcherProvider, ticketRepositoryProvider, quickActionErrorParserProvider);
    }

    public static QuickActionPriorityUseCase newInstance(CoroutineDispatcher dispatcher, TicketRepository ticketRepository, QuickActionErrorParser quickActionErrorParser) {
        return new QuickActionPriorityUseCase(dispatcher, ticketRepository, quickActionErrorParser);
    }
}
