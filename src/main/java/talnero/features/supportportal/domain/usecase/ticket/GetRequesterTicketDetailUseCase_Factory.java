/*
 * Produces GetRequesterTicketDetailUseCase objects for dependency injection from four providers: a
 * coroutine dispatcher, a TicketSupportPortalRepository, an AuthenticatedUserInteractor and a
 * FormFieldTypeIntegrationUseCase over TicketFormField. The providers stay unresolved until get(),
 * which fetches all four and passes them through newInstance to the constructor, giving a new use
 * case per call.
 */
package talnero.features.supportportal.domain.usecase.ticket;

import javax.inject.Provider;

import talnero.features.supportportal.data.model.ticket.detail.TicketFormField;
import talnero.features.supportportal.data.repository.TicketSupportPortalRepository;
import talnero.libraries.form.lib.domain.usecase.FormFieldTypeIntegrationUseCase;
import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class GetRequesterTicketDetailUseCase_Factory implements Factory {
    /**
     * Declared alphabetically. The constructor assigns by parameter position, and that is the
     * order callers must follow.
     */
    private final Provider authenticatedUserInteractorProvider;
    private final Provider dispatcherProvider;
    private final Provider formFieldTypeIntegrationUseCaseProvider;
    private final Provider ticketSupportPortalRepositoryProvider;

    /**
     * The expected order is dispatcher, repository, authenticated user interactor, then form field
     * use case. Because the providers are raw, a wrong order only shows up as ClassCastException
     * in get().
     */
    public GetRequesterTicketDetailUseCase_Factory(Provider provider, Provider provider2, Provider provider3, Provider provider4) {
        this.dispatcherProvider = provider;
        this.ticketSupportPortalRepositoryProvider = provider2;
        this.authenticatedUserInteractorProvider = provider3;
        this.formFieldTypeIntegrationUseCaseProvider = provider4;
    }

    public static GetRequesterTicketDetailUseCase_Factory create(Provider provider, Provider provider2, Provider provider3, Provider provider4) {
        return new GetRequesterTicketDetailUseCase_Factory(provider, provider2, provider3, provider4);
    }

    public static GetRequesterTicketDetailUseCase newInstance(CoroutineDispatcher dispatcher, TicketSupportPortalRepository ticketSupportPortalRepository, AuthenticatedUserInteractor authenticatedUserInteractor, FormFieldTypeIntegrationUseCase<TicketFormField> formFieldTypeIntegrationUseCase) {
        return new GetRequesterTicketDetailUseCase(dispatcher, ticketSupportPortalRepository, authenticatedUserInteractor, formFieldTypeIntegrationUseCase);
    }

    @Override
    public GetRequesterTicketDetailUseCase get() {
        // The arguments are resolved left to right. If the repository provider throws, the user
        // interactor and form field providers are never asked.
        return newInstance((CoroutineDispatcher) this.dispatcherProvider.get(), (TicketSupportPortalRepository) this.ticketSupportPortalRepositoryProvider.get(), (AuthenticatedUserInteractor) this.authenticatedUserInteractorProvider.get(), (FormFieldTypeIntegrationUseCase) this.formFieldTypeIntegrationUseCaseProvider.get());
    }
}
