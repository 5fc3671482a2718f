/*
 * Builds GetTicketSolutionUseCase objects for Dagger from providers of a coroutine dispatcher and
 * the ticket repository; create() wraps the providers, and every get() produces a new use case.
 */
package talnero.features.ticket.domain.usecase;

import javax.inject.Provider;

import talnero.features.ticket.data.repository.TicketRepository;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class GetTicketSolutionUseCase_Factory implements Factory<GetTicketSolutionUseCase> {
    private final Provider<CoroutineDispatcher> dispatcherProvider;
    private final Provider<TicketRepository> ticketRepositoryProvider;

    @Override
    public GetTicketSolutionUseCase get() {
        // Both providers are read at call time, not when the factory is built, and are passed as
        // dispatcher then repository.
        return newInstance(this.dispatcherProvider.get(), this.ticketRepositoryProvider.get());
    }

    public GetTicketSolutionUseCase_Factory(Provider<CoroutineDispatcher> dispatcherProvider, Provider<TicketRepository> ticketRepositoryProvider) {
        this.dispatcherProvider = dispatcherProvider;
        this.ticketRepositoryProvider = ticketRepositoryProvider;
    }

    public static GetTicketSolutionUseCase_Factory create(Provider<CoroutineDispatcher> dispatcherProvider, Provider<TicketRepository> ticketRepositoryProvider) {
        return new GetTicketSolutionUseCase_Factory(dispatcherProvider, ticketRepositoryProvider);
    }

    /**
     * Constructs the use case directly when both dependencies are already at hand.
     */
    public static GetTicketSolutionUseCase newInstance(CoroutineDispatcher coroutineDispatcher, TicketRepository ticketRepository) {
        return new GetTicketSolutionUseCase(coroutineDispatcher, ticketRepository);
    }
}
