/*
 * Supplies GetTicketTemplateDetailsUseCase objects for Dagger from a coroutine dispatcher provider
 * and a ticket repository provider. get() reads both, dispatcher first, and passes them to the
 * constructor, so each call creates a new use case.
 */
package talnero.features.ticket.domain.usecase.formtemplate;

import javax.inject.Provider;

import talnero.features.ticket.data.repository.TicketRepository;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class GetTicketTemplateDetailsUseCase_Factory implements Factory {
    /**
     * Stored raw and unchecked, so a null or wrongly typed provider fails only when get()
     * dereferences it or casts its value.
     */
    private final Provider dispatcherProvider;
    private final Provider ticketRepositoryProvider;

    public GetTicketTemplateDetailsUseCase_Factory(Provider dispatcherProvider, Provider ticketRepositoryProvider) {
        this.dispatcherProvider = dispatcherProvider;
        this.ticketRepositoryProvider = ticketRepositoryProvider;
    }

    @Override
    public GetTicketTemplateDetailsUseCase get() {
        return newInstance((CoroutineDispatcher) this.dispatcherProvider.get(), (TicketRepository) this.ticketRepositoryProvider.get());
    }

    public static GetTicketTemplateDetailsUseCase_Factory create(Provider dispatcherProvider, Provider ticketRepositoryProvider) {
        return new GetTicketTemplateDetailsUseCase_Factory(dispatcherProvider, ticketRepositoryProvider);
    }

    /**
     * Builds the use case from ready values without using any provider.
     */
    public static GetTicketTemplateDetailsUseCase newInstance(CoroutineDispatcher dispatcher, TicketRepository ticketRepository) {
        return new GetTicketTemplateDetailsUseCase(dispatcher, ticketRepository);
    }
}
