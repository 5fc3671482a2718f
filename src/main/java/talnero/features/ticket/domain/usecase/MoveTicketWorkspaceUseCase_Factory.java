/*
 * Builds MoveTicketWorkspaceUseCase objects for Dagger from providers of a coroutine dispatcher,
 * the ticket repository and a LantaRixErrorParser. create() wraps the three providers, and each
 * get() resolves every provider once and hands the values to newInstance, which calls the
 * constructor.
 */
package talnero.features.ticket.domain.usecase;

import javax.inject.Provider;

import talnero.features.ticket.data.repository.TicketRepository;
import talnero.features.ticket.domain.usecase.actions.util.LantaRixErrorParser;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class MoveTicketWorkspaceUseCase_Factory implements Factory<MoveTicketWorkspaceUseCase> {
    /**
     * Fields are in alphabetical order; the constructor and both static methods instead take the
     * dispatcher, then the repository, then the parser.
     */
    private final Provider<CoroutineDispatcher> dispatcherProvider;
    private final Provider<LantaRixErrorParser> lantaRixErrorParserProvider;
    private final Provider<TicketRepository> ticketRepositoryProvider;

    @Override
    public MoveTicketWorkspaceUseCase get() {
        // Argument order must match the use case constructor, so swapping the repository and
        // parser here would fail to compile only if their types differ, as they do now.
        return newInstance(this.dispatcherProvider.get(), this.ticketRepositoryProvider.get(), this.lantaRixErrorParserProvider.get());
    }

    public MoveTicketWorkspaceUseCase_Factory(Provider<CoroutineDispatcher> dispatcherProvider, Provider<TicketRepository> ticketRepositoryProvider, Provider<LantaRixErrorParser> lantaRixErrorParserProvider) {
        this.dispatcherProvider = dispatcherProvider;
        this.ticketRepositoryProvider = ticketRepositoryProvider;
        this.lantaRixErrorParserProvider = lantaRixErrorParserProvider;
    }

    public static MoveTicketWorkspaceUseCase_Factory create(Provider<CoroutineDispatcher> dispatcherProvider, Provider<TicketRepository> ticketRepositoryProvider, Provider<LantaRixErrorParser> lantaRixErrorParserProvider) {
        return new MoveTicketWorkspaceUseCase_Factory(dispatcherProvider, ticketRepositoryProvider, lantaRixErrorParserProvider);
    }

    /**
     * Constructs the use case from values already obtained, bypassing the providers.
     */
    public static MoveTicketWorkspaceUseCase newInstance(CoroutineDispatcher coroutineDispatcher, TicketRepository ticketRepository, LantaRixErrorParser lantaRixErrorParser) {
        return new MoveTicketWorkspaceUseCase(coroutineDispatcher, ticketRepository, lantaRixErrorParser);
    }
}
