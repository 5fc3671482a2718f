/*
 * Builds GetScenarioAutomationsUseCase objects for Dagger from providers of a coroutine dispatcher
 * and the ticket repository; create() wraps the providers, and get() resolves them each time.
 */
package talnero.features.ticket.domain.usecase;

import javax.inject.Provider;

import talnero.features.ticket.data.repository.TicketRepository;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class GetScenarioAutomationsUseCase_Factory implements Factory<GetScenarioAutomationsUseCase> {
    private final Provider<CoroutineDispatcher> dispatcherProvider;
    private final Provider<TicketRepository> ticketRepositoryProvider;

    @Override
    public GetScenarioAutomationsUseCase get() {
        // Reads both providers on every call and passes the dispatcher before the repository, the
        // order the constructor expects.
        return newInstance(this.dispatcherProvider.get(), this.ticketRepositoryProvider.get());
    }

    public GetScenarioAutomationsUseCase_Factory(Provider<CoroutineDispatcher> dispatcherProvider, Provider<TicketRepository> ticketRepositoryProvider) {
        this.dispatcherProvider = dispatcherProvider;
        this.ticketRepositoryProvider = ticketRepositoryProvider;
    }

    public static GetScenarioAutomationsUseCase_Factory create(Provider<CoroutineDispatcher> dispatcherProvider, Provider<TicketRepository> ticketRepositoryProvider) {
        return new GetScenarioAutomationsUseCase_Factory(dispatcherProvider, ticketRepositoryProvider);
    }

    /**
     * Skips the providers and constructs the use case from concrete values.
     */
    public static GetScenarioAutomationsUseCase newInstance(CoroutineDispatcher coroutineDispatcher, TicketRepository ticketRepository) {
        return new GetScenarioAutomationsUseCase(coroutineDispatcher, ticketRepository);
    }
}
