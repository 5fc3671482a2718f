/*
 * Supplies GetTicketFormAgentUseCase objects for Dagger from a dispatcher, a ticket repository, a
 * form field type integration use case and an authenticated user interactor. get() resolves the
 * four providers in that order and hands the values to the constructor, so each call produces a
 * new use case.
 */
package talnero.features.ticket.domain.usecase.form;

import javax.inject.Provider;

import talnero.features.ticket.data.model.TicketAgentFormField;
import talnero.features.ticket.data.repository.TicketRepository;
import talnero.libraries.form.lib.domain.usecase.FormFieldTypeIntegrationUseCase;
import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class GetTicketFormAgentUseCase_Factory implements Factory {
    private final Provider dispatcherProvider;
    private final Provider ticketRepositoryProvider;
    private final Provider formFieldTypeIntegrationUseCaseProvider;
    private final Provider userInteractorProvider;

    public GetTicketFormAgentUseCase_Factory(Provider dispatcherProvider, Provider ticketRepositoryProvider, Provider formFieldTypeIntegrationUseCaseProvider, Provider userInteractorProvider) {
        this.dispatcherProvider = dispatcherProvider;
        this.ticketRepositoryProvider = ticketRepositoryProvider;
        this.formFieldTypeIntegrationUseCaseProvider = formFieldTypeIntegrationUseCaseProvider;
        this.userInteractorProvider = userInteractorProvider;
    }

    @Override
    public GetTicketFormAgentUseCase get() {
        // The integration use case value is cast only to the raw FormFieldTypeIntegrationUseCase
        // type. Its TicketAgentFormField type argument is not checked at run time, so only the raw
        // type is verified here.
        return newInstance((CoroutineDispatcher) this.dispatcherProvider.get(), (TicketRepository) this.ticketRepositoryProvider.get(), (FormFieldTypeIntegrationUseCase) this.formFieldTypeIntegrationUseCaseProvider.get(), (AuthenticatedUserInteractor) this.userInteractorProvider.get());
    }

    public static GetTicketFormAgentUseCase_Factory create(Provider dispatcherProvider, Provider ticketRepositoryProvider, Provider formFieldTypeIntegrationUseCaseProvider, Provider userInteractorProvider) {
        return new GetTicketFormAgentUseCase_Factory(dispatcherProvider, ticketRepositoryProvider, formFieldTypeIntegrationUseCaseProvider, userInteractorProvider);
    }

    /**
     * Unlike the raw providers, this signature names the TicketAgentFormField type argument, so
     * direct callers get the generic type checked at compile time.
     */
    public static GetTicketFormAgentUseCase newInstance(CoroutineDispatcher dispatcher, TicketRepository ticketRepository, FormFieldTypeIntegrationUseCase<TicketAgentFormField> formFieldTypeIntegrationUseCase, AuthenticatedUserInteractor userInteractor) {
        return new GetTicketFormAgentUseCase(dispatcher, ticketRepository, formFieldTypeIntegrationUseCase, userInteractor);
    }
}
