/*
 * Creates ServiceCatalogAdditionalItemsForAgentUseCase objects for Dagger from three providers: a
 * CoroutineDispatcher, a ServiceCatalogRepository and a FormFieldTypeIntegrationUseCase for
 * ServiceCatalogFormField. The constructor and create() only store them. get() resolves each on
 * every call, casts the values and hands them to newInstance(), which calls the use case
 * constructor, so no instance is reused between calls.
 */
package talnero.features.ticket.domain.usecase.servicecatalog;

import javax.inject.Provider;

import talnero.features.ticket.data.repository.ServiceCatalogRepository;
import talnero.libraries.form.lib.domain.usecase.FormFieldTypeIntegrationUseCase;
import talnero.libraries.ticket.lib.data.model.servicecatalog.ServiceCatalogFormField;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class ServiceCatalogAdditionalItemsForAgentUseCase_Factory implements Factory {
    private final Provider dispatcherProvider;
    private final Provider formFieldTypeIntegrationUseCaseProvider;
    private final Provider serviceCatalogRepositoryProvider;

    /**
     * Order is dispatcher, repository, form-field use case. All are Provider, so a swap
     * compiles and fails only at a cast in get().
     */
    public ServiceCatalogAdditionalItemsForAgentUseCase_Factory(Provider dependencyProvider, Provider dependencyProvider2, Provider dependencyProvider3) {
        this.dispatcherProvider = dependencyProvider;
        this.serviceCatalogRepositoryProvider = dependencyProvider2;
        this.formFieldTypeIntegrationUseCaseProvider = dependencyProvider3;
    }

    /**
     * Wraps the providers in a new factory without checking them; a null provider shows up only as
     * a NullPointerException in get().
     */
    public static ServiceCatalogAdditionalItemsForAgentUseCase_Factory create(Provider dependencyProvider, Provider dependencyProvider2, Provider dependencyProvider3) {
        return new ServiceCatalogAdditionalItemsForAgentUseCase_Factory(dependencyProvider, dependencyProvider2, dependencyProvider3);
    }

    /**
     * The third parameter is typed FormFieldTypeIntegrationUseCase<ServiceCatalogFormField>, while
     * get() casts to the raw FormFieldTypeIntegrationUseCase. Generic arguments are erased at run
     * time, so a provider giving a use case for another field type passes that cast, and a
     * mismatch surfaces later, where the field values are used.
     */
    public static ServiceCatalogAdditionalItemsForAgentUseCase newInstance(CoroutineDispatcher dispatcher, ServiceCatalogRepository serviceCatalogRepository, FormFieldTypeIntegrationUseCase<ServiceCatalogFormField> formFieldTypeIntegrationUseCase) {
        return new ServiceCatalogAdditionalItemsForAgentUseCase(dispatcher, serviceCatalogRepository, formFieldTypeIntegrationUseCase);
    }

    /**
     * Dispatcher, repository and form field use case are requested in that order, each on every
     * call; a failed cast or throwing provider ends the call before the constructor runs.
     */
    @Override
    public ServiceCatalogAdditionalItemsForAgentUseCase get() {
        return newInstance((CoroutineDispatcher) this.dispatcherProvider.get(), (ServiceCatalogRepository) this.serviceCatalogRepositoryProvider.get(), (FormFieldTypeIntegrationUseCase) this.formFieldTypeIntegrationUseCaseProvider.get());
    }
}
