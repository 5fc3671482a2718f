/*
 * Builds ExecuteScenarioAutomationsUseCase objects for Dagger from a coroutine dispatcher provider
 * and a ticket repository provider; create() stores the providers, and get() draws one value from
 * each on every call.
 */
package talnero.features.ticket.domain.usecase;

import javax.inject.Provider;

import talnero.features.ticket.data.repository.TicketRepository;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class ExecuteScenarioAutomationsUseCase_Factory implements Factory<ExecuteScenarioAutomationsUseCase> {
    private final Provider<CoroutineDispatcher> dispatcherProvider;
    private final Provider<TicketRepository> ticketRepositoryProvider;

    @Override
    public ExecuteScenarioAutomationsUseCase get() {
        // Passes the dispatcher first, then the repository, to match the use case constructor;
        // each call returns a new use case.
        return newInstance(this.dispatcherProvider.get(), this.ticketRepositoryProvider.get());
    }

    public ExecuteScenarioAutomationsUseCase_Factory(Provider<CoroutineDispatcher> dispatcherProvider, Provider<TicketRepository> ticketRepositoryProvider) {
        this.dispatcherProvider = dispatcherProvider;
        this.ticketRepositoryProvider = ticketRepositoryProvider;
    }

    public static ExecuteScenarioAutomationsUseCase_Factory create(Provider<CoroutineDispatcher> dispatcherProvider, Provider<TicketRepository> ticketRepositoryProvider) {
        return new ExecuteScenarioAutomationsUseCase_Factory(dispatcherProvider, ticketRepositoryProvider);
    }

    /**
     * Builds the use case directly from values already obtained, without going through providers.
     */
    public static ExecuteScenarioAutomationsUseCase newInstance(CoroutineDispatcher coroutineDispatcher, TicketRepository ticketRepository) {
        return new ExecuteScenarioAutomationsUseCase(coroutineDispatcher, ticketRepository);
    }
}
