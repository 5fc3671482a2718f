/*
 * Supplies SearchTicketsForMergeUseCase objects to Dagger, built from a coroutine dispatcher and
 * the ticket repository. Unlike the validate and complete merge factories, it takes no merge-error
 * parser. get() resolves both providers and calls newInstance, which constructs a fresh use case
 * per call.
 */
package talnero.features.ticket.domain.usecase.actions;

import javax.inject.Provider;

import talnero.features.ticket.data.repository.TicketRepository;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class SearchTicketsForMergeUseCase_Factory implements Factory {
    private final Provider dispatcherProvider;
    private final Provider ticketRepositoryProvider;

    public SearchTicketsForMergeUseCase_Factory(Provider dispatcherProvider, Provider ticketRepositoryProvider) {
        this.dispatcherProvider = dispatcherProvider;
        this.ticketRepositoryProvider = ticketRepositoryProvider;
    }

    @Override
    public SearchTicketsForMergeUseCase get() {
        // Casts the untyped provider results to the types the constructor expects; a mismatched
        // value throws a ClassCastException.
        return newInstance((CoroutineDispatcher) this.dispatcherProvider.get(), (TicketRepository) this.ticketRepositoryProvider.get());
    }

    public static SearchTicketsForMergeUseCase_Factory create(Provider dispatcherProvider, Provider ticketRepositoryProvider) {
        return new SearchTicketsForMergeUseCase_Factory(dispatcherProvider, ticketRepositoryProvider);
    }

    public static SearchTicketsForMergeUseCase newInstance(CoroutineDispatcher dispatcher, TicketRepository ticketRepository) {
        return new SearchTicketsForMergeUseCase(dispatcher, ticketRepository);
    }
}
