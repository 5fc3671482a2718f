/*
 * Builds GetWatcherIdsUseCase objects for Dagger from providers of a coroutine dispatcher and the
 * ticket repository; create() stores the providers, and get() resolves them on each call.
 */
package talnero.features.ticket.domain.usecase;

import javax.inject.Provider;

import talnero.features.ticket.data.repository.TicketRepository;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class GetWatcherIdsUseCase_Factory implements Factory<GetWatcherIdsUseCase> {
    private final Provider<CoroutineDispatcher> dispatcherProvider;
    private final Provider<TicketRepository> ticketRepositoryProvider;

    @Override
    public GetWatcherIdsUseCase get() {
        // Draws one dispatcher and one repository per call, in that order, and returns a new use
        // case each time.
        return newInstance(this.dispatcherProvider.get(), this.ticketRepositoryProvider.get());
    }

    public GetWatcherIdsUseCase_Factory(Provider<CoroutineDispatcher> dispatcherProvider, Provider<TicketRepository> ticketRepositoryProvider) {
        this.dispatcherProvider = dispatcherProvider;
        this.ticketRepositoryProvider = ticketRepositoryProvider;
    }

    public static GetWatcherIdsUseCase_Factory create(Provider<CoroutineDispatcher> dispatcherProvider, Provider<TicketRepository> ticketRepositoryProvider) {
        return new GetWatcherIdsUseCase_Factory(dispatcherProvider, ticketRepositoryProvider);
    }

    /**
     * Direct constructor call that needs no providers.
     */
    public static GetWatcherIdsUseCase newInstance(CoroutineDispatcher coroutineDispatcher, TicketRepository ticketRepository) {
        return new GetWatcherIdsUseCase(coroutineDispatcher, ticketRepository);
    }
}
