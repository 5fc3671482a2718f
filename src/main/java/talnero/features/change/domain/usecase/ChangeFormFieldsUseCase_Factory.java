package talnero.features.change.domain.usecase;

import al.a_2;

import talnero.features.change.data.model.form.ChangeFormField;
import talnero.features.change.data.repository.ChangeRepository;
import talnero.libraries.form.lib.domain.usecase.FormFieldTypeIntegrationUseCase;
import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor;

import kotlinx.coroutines.CoroutineDispatcher;

import pd.c_2;

public final class ChangeFormFieldsUseCase_Factory implements c_2 {
    private final a_2 changeRepositoryProvider;
    private final a_2 dispatcherProvider;
    private final a_2 formFieldTypeIntegrationUseCaseProvider;
    private final a_2 userInteractorProvider;

    /**
     * The order is dispatcher, repository, integration use case, then user interactor, which
     * differs from the field order. All parameters share a type, so a wrong order surfaces only in
     * get().
     */
    public ChangeFormFieldsUseCase_Factory(a_2 dependencyProvider, a_2 dependencyProvider2, a_2 dependencyProvider3, a_2 dependencyProvider4) {
        this.dispatcherProvider = dependencyProvider;
        this.changeRepositoryProvider = dependencyProvider2;
        this.formFieldTypeIntegrationUseCaseProvider = dependencyProvider3;
        this.userInteractorProvider = dependencyProvider4;
    }

    @Override
    public ChangeFormFieldsUseCase get() {
        return newInstance((CoroutineDispatcher) this.dispatcherProvider.get(), (ChangeRepository) this.changeRepositoryProvider.get(), (FormFieldTypeIntegrationUseCase) this.formFieldTypeIntegrationUseCaseProvider.get(), (AuthenticatedUserInteractor) this.userInteractorProvider.get());
    }

    public static ChangeFormFieldsUseCase_Factory create(a_2 dependencyProvider, a_2 dependencyProvider2, a_2 dependencyProvider3, a_2 dependencyProvider4) {
        return new ChangeFormFieldsUseCase_Factory(dependencyProvider, dependencyProvider2, dependencyProvider3, dependencyProvider4);
    }

    /**
     * The ChangeFormField type argument is erased at runtime. The cast in get() accepts any
     * FormFieldTypeIntegrationUseCase, so a mismatched element type fails later, where the
     * elements are used.
     */
    public static ChangeFormFieldsUseCase newInstance(CoroutineDispatcher CoroutineDispatcher, ChangeRepository changeRepository, FormFieldTypeIntegrationUseCase<ChangeFormField> formFieldTypeIntegrationUseCase, AuthenticatedUserInteractor authenticatedUserInteractor) {
        return new ChangeFormFieldsUseCase(CoroutineDispatcher, changeRepository, formFieldTypeIntegrationUseCase, authenticatedUserInteractor);
    }
}
