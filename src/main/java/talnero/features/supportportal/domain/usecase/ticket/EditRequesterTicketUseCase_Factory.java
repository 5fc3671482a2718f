/*
 * Makes EditRequesterTicketUseCase objects for dependency injection by reading a coroutine
 * dispatcher and a TicketSupportPortalRepository from two providers whenever get() is called.
 */
package talnero.features.supportportal.domain.usecase.ticket;

import javax.inject.Provider;

import talnero.features.supportportal.data.repository.TicketSupportPortalRepository;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class EditRequesterTicketUseCase_Factory implements Factory {
    private final Provider dispatcherProvider;
    private final Provider ticketSupportPortalRepositoryProvider;

    /**
     * dependencyProvider must yield the dispatcher and dependencyProvider2 the repository. The
     * casts in get() are the only type check.
     */
    public EditRequesterTicketUseCase_Factory(Provider dependencyProvider, Provider dependencyProvider2) {
        this.dispatcherProvider = dependencyProvider;
        this.ticketSupportPortalRepositoryProvider = dependencyProvider2;
    }

    public static EditRequesterTicketUseCase_Factory create(Provider dependencyProvider, Provider dependencyProvider2) {
        return new EditRequesterTicketUseCase_Factory(dependencyProvider, dependencyProvider2);
    }

    /**
     * Builds the use case straight from supplied dependencies, skipping the providers.
     */
    public static EditRequesterTicketUseCase newInstance(CoroutineDispatcher dispatcher, TicketSupportPortalRepository ticketSupportPortalRepository) {
        return new EditRequesterTicketUseCase(dispatcher, ticketSupportPortalRepository);
    }

    @Override
    public EditRequesterTicketUseCase get() {
        // Produces a new instance on every call, since nothing is cached here.
        return newInstance((CoroutineDispatcher) this.dispatcherProvider.get(), (TicketSupportPortalRepository) this.ticketSupportPortalRepositoryProvider.get());
    }
}
