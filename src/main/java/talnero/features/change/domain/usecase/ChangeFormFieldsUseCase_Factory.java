/*
 * Builds ChangeFormFieldsUseCase objects for Dagger from providers of a dispatcher, a
 * ChangeRepository, a FormFieldTypeIntegrationUseCase and an AuthenticatedUserInteractor. get()
 * reads all four providers on each call and passes the results to newInstance, which calls the
 * constructor.
 */
package talnero.features.change.domain.usecase;

import javax.inject.Provider;

import talnero.features.change.data.model.form.ChangeFormField;
import talnero.features.change.data.repository.ChangeRepository;
import talnero.libraries.form.lib.domain.usecase.FormFieldTypeIntegrationUseCase;
import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class ChangeFormFieldsUseCase_Factory implements Factory {
    private final Provider changeRepositoryProvider;
    private final Provider dispatcherProvider;
    private final Provider formFieldTypeIntegrationUseCaseProvider;
    private final Provider userInteractorProvider;

    /**
     * The first argument becomes the dispatcher provider, followed by the repository, the
     * form-field-type use case and the user interactor. create passes its arguments through in the
     * same order.
     */
    public ChangeFormFieldsUseCase_Factory(Provider dependencyProvider, Provider dependencyProvider2, Provider dependencyProvider3, Provider dependencyProvider4) {
        this.dispatcherProvider = dependencyProvider;
        this.changeRepositoryProvider = dependencyProvider2;
        this.formFieldTypeIntegrationUseCaseProvider = dependencyProvider3;
        this.userInteractorProvider = dependencyProvider4;
    }

    @Override
    public ChangeFormFieldsUseCase get() {
        // The form-field-type use case is cast to the raw FormFieldTypeIntegrationUseCase, so its
        // ChangeFormField type argument is not checked at runtime; a wrong element type would only
        // fail later, where its values are used.
        return newInstance((CoroutineDispatcher) this.dispatcherProvider.get(), (ChangeRepository) this.changeRepositoryProvider.get(), (FormFieldTypeIntegrationUseCase) this.formFieldTypeIntegrationUseCaseProvider.get(), (AuthenticatedUserInteractor) this.userInteractorProvider.get());
    }

    public static ChangeFormFieldsUseCase_Factory create(Provider dependencyProvider, Provider dependencyProvider2, Provider dependencyProvider3, Provider dependencyProvider4) {
        return new ChangeFormFieldsUseCase_Factory(dependencyProvider, dependencyProvider2, dependencyProvider3, dependencyProvider4);
    }

    public static ChangeFormFieldsUseCase newInstance(CoroutineDispatcher CoroutineDispatcher, ChangeRepository changeRepository, FormFieldTypeIntegrationUseCase<ChangeFormField> formFieldTypeIntegrationUseCase, AuthenticatedUserInteractor authenticatedUserInteractor) {
        return new ChangeFormFieldsUseCase(CoroutineDispatcher, changeRepository, formFieldTypeIntegrationUseCase, authenticatedUserInteractor);
    }
}
