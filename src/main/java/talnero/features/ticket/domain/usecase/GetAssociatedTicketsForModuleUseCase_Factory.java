/*
 * Builds GetAssociatedTicketsForModuleUseCase objects for Dagger. Unlike the repository-based
 * factories beside it, it pairs the dispatcher with a TicketFlutterInteractor provider. create()
 * stores both providers, and each get() draws one value from each.
 */
package talnero.features.ticket.domain.usecase;

import javax.inject.Provider;

import app.ticket.flutter.TicketFlutterInteractor;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class GetAssociatedTicketsForModuleUseCase_Factory implements Factory<GetAssociatedTicketsForModuleUseCase> {
    private final Provider<CoroutineDispatcher> dispatcherProvider;
    private final Provider<TicketFlutterInteractor> ticketFlutterInteractorProvider;

    @Override
    public GetAssociatedTicketsForModuleUseCase get() {
        // Values are fetched on each call in constructor order, dispatcher then interactor, so
        // every call yields a new use case.
        return newInstance(this.dispatcherProvider.get(), this.ticketFlutterInteractorProvider.get());
    }

    public GetAssociatedTicketsForModuleUseCase_Factory(Provider<CoroutineDispatcher> dispatcherProvider, Provider<TicketFlutterInteractor> ticketFlutterInteractorProvider) {
        this.dispatcherProvider = dispatcherProvider;
        this.ticketFlutterInteractorProvider = ticketFlutterInteractorProvider;
    }

    public static GetAssociatedTicketsForModuleUseCase_Factory create(Provider<CoroutineDispatcher> dispatcherProvider, Provider<TicketFlutterInteractor> ticketFlutterInteractorProvider) {
        return new GetAssociatedTicketsForModuleUseCase_Factory(dispatcherProvider, ticketFlutterInteractorProvider);
    }

    /**
     * Direct constructor path for callers that already hold both dependencies.
     */
    public static GetAssociatedTicketsForModuleUseCase newInstance(CoroutineDispatcher coroutineDispatcher, TicketFlutterInteractor ticketFlutterInteractor) {
        return new GetAssociatedTicketsForModuleUseCase(coroutineDispatcher, ticketFlutterInteractor);
    }
}
