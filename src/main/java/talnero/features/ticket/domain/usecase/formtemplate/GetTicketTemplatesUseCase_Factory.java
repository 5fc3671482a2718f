/*
 * Supplies GetTicketTemplatesUseCase objects for Dagger. Each get() call builds one from a
 * coroutine dispatcher and a ticket repository taken fresh from two providers, so no use case is
 * reused between calls.
 */
package talnero.features.ticket.domain.usecase.formtemplate;

import javax.inject.Provider;

import talnero.features.ticket.data.repository.TicketRepository;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class GetTicketTemplatesUseCase_Factory implements Factory {
    private final Provider dispatcherProvider;
    private final Provider ticketRepositoryProvider;

    /**
     * Only stores the providers, and neither is called until get() runs.
     */
    public GetTicketTemplatesUseCase_Factory(Provider dispatcherProvider, Provider ticketRepositoryProvider) {
        this.dispatcherProvider = dispatcherProvider;
        this.ticketRepositoryProvider = ticketRepositoryProvider;
    }

    @Override
    public GetTicketTemplatesUseCase get() {
        // Arguments follow the constructor's parameter order, dispatcher then repository.
        return newInstance((CoroutineDispatcher) this.dispatcherProvider.get(), (TicketRepository) this.ticketRepositoryProvider.get());
    }

    public static GetTicketTemplatesUseCase_Factory create(Provider dispatcherProvider, Provider ticketRepositoryProvider) {
        return new GetTicketTemplatesUseCase_Factory(dispatcherProvider, ticketRepositoryProvider);
    }

    /**
     * Constructs the use case from the two values directly and bypasses the providers.
     */
    public static GetTicketTemplatesUseCase newInstance(CoroutineDispatcher dispatcher, TicketRepository ticketRepository) {
        return new GetTicketTemplatesUseCase(dispatcher, ticketRepository);
    }
}
