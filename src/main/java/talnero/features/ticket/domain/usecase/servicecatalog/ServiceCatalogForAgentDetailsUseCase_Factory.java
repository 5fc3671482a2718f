/*
 * Builds ServiceCatalogForAgentDetailsUseCase objects for Dagger from a CoroutineDispatcher
 * provider, a ServiceCatalogRepository provider and a provider of FormFieldTypeIntegrationUseCase
 * for ServiceCatalogFormField. get() reads all three on every call, casts them and sends them
 * through newInstance() to the use case constructor. The factory keeps no state besides the
 * providers, so each get() returns a new use case.
 */
package talnero.features.ticket.domain.usecase.servicecatalog;

import javax.inject.Provider;

import talnero.features.ticket.data.repository.ServiceCatalogRepository;
import talnero.libraries.form.lib.domain.usecase.FormFieldTypeIntegrationUseCase;
import talnero.libraries.ticket.lib.data.model.servicecatalog.ServiceCatalogFormField;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class ServiceCatalogForAgentDetailsUseCase_Factory implements Factory {
    private final Provider dispatcherProvider;
    private final Provider formFieldTypeIntegrationUseCaseProvider;
    private final Provider serviceCatalogRepositoryProvider;

    /**
     * Order is dispatcher, repository, form-field use case. A reordered call compiles, since all
     * three are Provider, and fails only when get() casts.
     */
    public ServiceCatalogForAgentDetailsUseCase_Factory(Provider dependencyProvider, Provider dependencyProvider2, Provider dependencyProvider3) {
        this.dispatcherProvider = dependencyProvider;
        this.serviceCatalogRepositoryProvider = dependencyProvider2;
        this.formFieldTypeIntegrationUseCaseProvider = dependencyProvider3;
    }

    /**
     * Returns a new factory for each call, holding only the three providers it was given,
     * unchecked for null.
     */
    public static ServiceCatalogForAgentDetailsUseCase_Factory create(Provider dependencyProvider, Provider dependencyProvider2, Provider dependencyProvider3) {
        return new ServiceCatalogForAgentDetailsUseCase_Factory(dependencyProvider, dependencyProvider2, dependencyProvider3);
    }

    /**
     * The form field use case is declared with its generic argument here, but get() passes a raw
     * cast value, and erasure means the ServiceCatalogFormField argument is never checked at run
     * time.
     */
    public static ServiceCatalogForAgentDetailsUseCase newInstance(CoroutineDispatcher dispatcher, ServiceCatalogRepository serviceCatalogRepository, FormFieldTypeIntegrationUseCase<ServiceCatalogFormField> formFieldTypeIntegrationUseCase) {
        return new ServiceCatalogForAgentDetailsUseCase(dispatcher, serviceCatalogRepository, formFieldTypeIntegrationUseCase);
    }

    /**
     * Providers are asked left to right, once per call: dispatcher, repository, then form field
     * use case; any failure stops the call before later providers run.
     */
    @Override
    public ServiceCatalogForAgentDetailsUseCase get() {
        return newInstance((CoroutineDispatcher) this.dispatcherProvider.get(), (ServiceCatalogRepository) this.serviceCatalogRepositoryProvider.get(), (FormFieldTypeIntegrationUseCase) this.formFieldTypeIntegrationUseCaseProvider.get());
    }
}
