package talnero.features.ticket.domain.usecase.resolutionnotes;

import provider.DependencyProvider;

import talnero.features.ticket.data.repository.TicketRepository;

import kotlinx.coroutines.CoroutineDispatcher;

import common.ui.avatar.Factory;

public final class GenerateResolutionNotesUseCase_Factory implements Factory {
    private final DependencyProvider dispatcherProvider;
    private final DependencyProvider ticketRepositoryProvider;

    /**
     * Order is dispatcher first, repository second. A swapped call still compiles, because both
     * are DependencyProvider, and fails only at the cast in get().
     */
    public GenerateResolutionNotesUseCase_Factory(DependencyProvider dependencyProvider, DependencyProvider dependencyProvider2) {
        this.dispatcherProvider = dependencyProvider;
        this.ticketRepositoryProvider = dependencyProvider2;
    }

    public static GenerateResolutionNotesUseCase_Factory create(DependencyProvider dependencyProvider, DependencyProvider dependencyProvider2) {
        return new GenerateResolutionNotesUseCase_Factory(dependencyProvider, dependencyProvider2);
    }

    public static GenerateResolutionNotesUseCase newInstance(CoroutineDispatcher dispatcher, TicketRepository ticketRepository) {
        return new GenerateResolutionNotesUseCase(dispatcher, ticketRepository);
    }

    /**
     * Resolves both providers on every call and builds a new use case each time.
     */
    @Override
    public GenerateResolutionNotesUseCase get() {
        return newInstance((CoroutineDispatcher) this.dispatcherProvider.get(), (TicketRepository) this.ticketRepositoryProvider.get());
    }
}
