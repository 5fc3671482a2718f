package talnero.features.ticket.domain.usecase.formtemplate;

import provider.DependencyProvider;

import talnero.features.ticket.data.repository.TicketRepository;

import kotlinx.coroutines.CoroutineDispatcher;

import factory.Factory;

/**
 * Takes the same two dependencies as the template details factory but builds
 * GetTicketTemplatesUseCase, so the two factories are not interchangeable.
 */
public final class GetTicketTemplatesUseCase_Factory implements Factory {
    private final DependencyProvider dispatcherProvider;
    private final DependencyProvider ticketRepositoryProvider;

    public GetTicketTemplatesUseCase_Factory(DependencyProvider dispatcherProvider, DependencyProvider ticketRepositoryProvider) {
        this.dispatcherProvider = dispatcherProvider;
        this.ticketRepositoryProvider = ticketRepositoryProvider;
    }

    @Override
    public GetTicketTemplatesUseCase get() {
        // Each call returns a new instance. A provider bound to another type fails here with
        // ClassCastException.
        return newInstance((CoroutineDispatcher) this.dispatcherProvider.get(), (TicketRepository) this.ticketRepositoryProvider.get());
    }

    public static GetTicketTemplatesUseCase_Factory create(DependencyProvider dispatcherProvider, DependencyProvider ticketRepositoryProvider) {
        return new GetTicketTemplatesUseCase_Factory(dispatcherProvider, ticketRepositoryProvider);
    }

    /**
     * Dispatcher first, then repository.
     */
    public static GetTicketTemplatesUseCase newInstance(CoroutineDispatcher dispatcher, TicketRepository ticketRepository) {
        return new GetTicketTemplatesUseCase(dispatcher, ticketRepository);
    }
}
