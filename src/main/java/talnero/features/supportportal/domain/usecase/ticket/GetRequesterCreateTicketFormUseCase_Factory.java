/*
 * Builds GetRequesterCreateTicketFormUseCase objects for dependency injection from a coroutine
 * dispatcher, a TicketSupportPortalRepository and a FormFieldTypeIntegrationUseCase parameterised
 * with TicketFormField. The providers are stored at construction and resolved only inside get(),
 * which routes the three values through newInstance to the constructor.
 */
package talnero.features.supportportal.domain.usecase.ticket;

import javax.inject.Provider;

import talnero.features.supportportal.data.model.ticket.detail.TicketFormField;
import talnero.features.supportportal.data.repository.TicketSupportPortalRepository;
import talnero.libraries.form.lib.domain.usecase.FormFieldTypeIntegrationUseCase;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class GetRequesterCreateTicketFormUseCase_Factory implements Factory {
    private final Provider dispatcherProvider;
    private final Provider formFieldTypeIntegrationUseCaseProvider;
    private final Provider ticketSupportPortalRepositoryProvider;

    /**
     * The order is dispatcher, repository, then form field use case, while the fields are declared
     * in a different order. The assignments follow parameter position.
     */
    public GetRequesterCreateTicketFormUseCase_Factory(Provider provider, Provider provider2, Provider provider3) {
        this.dispatcherProvider = provider;
        this.ticketSupportPortalRepositoryProvider = provider2;
        this.formFieldTypeIntegrationUseCaseProvider = provider3;
    }

    public static GetRequesterCreateTicketFormUseCase_Factory create(Provider provider, Provider provider2, Provider provider3) {
        return new GetRequesterCreateTicketFormUseCase_Factory(provider, provider2, provider3);
    }

    public static GetRequesterCreateTicketFormUseCase newInstance(CoroutineDispatcher dispatcher, TicketSupportPortalRepository ticketSupportPortalRepository, FormFieldTypeIntegrationUseCase<TicketFormField> formFieldTypeIntegrationUseCase) {
        return new GetRequesterCreateTicketFormUseCase(dispatcher, ticketSupportPortalRepository, formFieldTypeIntegrationUseCase);
    }

    @Override
    public GetRequesterCreateTicketFormUseCase get() {
        // The form field provider is cast to the raw FormFieldTypeIntegrationUseCase, so its
        // TicketFormField type argument is not checked at runtime. Only the outer type can raise
        // ClassCastException.
        return newInstance((CoroutineDispatcher) this.dispatcherProvider.get(), (TicketSupportPortalRepository) this.ticketSupportPortalRepositoryProvider.get(), (FormFieldTypeIntegrationUseCase) this.formFieldTypeIntegrationUseCaseProvider.get());
    }
}
