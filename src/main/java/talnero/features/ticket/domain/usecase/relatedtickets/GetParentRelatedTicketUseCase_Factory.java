/*
 * Builds GetParentRelatedTicketUseCase objects for Dagger from two providers, one for a
 * CoroutineDispatcher and one for a TicketRepository. The constructor and create() only store the
 * providers. Each get() asks both providers for a value, casts it and passes the pair to
 * newInstance(), which calls the use case constructor, so every get() yields a new use case.
 */
package talnero.features.ticket.domain.usecase.relatedtickets;

import javax.inject.Provider;

import talnero.features.ticket.data.repository.TicketRepository;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class GetParentRelatedTicketUseCase_Factory implements Factory {
    private final Provider dispatcherProvider;
    private final Provider ticketRepositoryProvider;

    /**
     * Arguments are bound by position only: the first is kept as the dispatcher provider and the
     * second as the repository provider, whatever the caller meant them to be.
     */
    public GetParentRelatedTicketUseCase_Factory(Provider dependencyProvider, Provider dependencyProvider2) {
        this.dispatcherProvider = dependencyProvider;
        this.ticketRepositoryProvider = dependencyProvider2;
    }

    public static GetParentRelatedTicketUseCase_Factory create(Provider dependencyProvider, Provider dependencyProvider2) {
        return new GetParentRelatedTicketUseCase_Factory(dependencyProvider, dependencyProvider2);
    }

    public static GetParentRelatedTicketUseCase newInstance(CoroutineDispatcher dispatcher, TicketRepository ticketRepository) {
        return new GetParentRelatedTicketUseCase(dispatcher, ticketRepository);
    }

    /**
     * The dispatcher provider is read before the repository provider, because Java evaluates
     * arguments left to right; a cast failure on the first stops the call before the second is
     * queried.
     */
    @Override
    public GetParentRelatedTicketUseCase get() {
        return newInstance((CoroutineDispatcher) this.dispatcherProvider.get(), (TicketRepository) this.ticketRepositoryProvider.get());
    }
}
