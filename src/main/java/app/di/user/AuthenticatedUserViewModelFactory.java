package app.di.user;

import app.formfield.ui.FormFieldUiMapper;
import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor;

import kotlinx.coroutines.K_2;

import al.DependencyProvider;
import pd.Factory;

/**
 * Builds TimeEntryFormMapper from a coroutine scope, the authenticated user interactor and a form
 * field UI mapper.
 */
public final class AuthenticatedUserViewModelFactory implements Factory<TimeEntryFormMapper> {
    private final DependencyProvider coroutineScopeProvider;

    private final DependencyProvider authenticatedUserInteractorProvider;

    /**
     * Despite its name, this provider must yield a FormFieldUiMapper, because get casts it to that
     * type.
     */
    private final DependencyProvider repositoryProvider;

    public AuthenticatedUserViewModelFactory(DependencyProvider coroutineScopeProvider,
                                             DependencyProvider authenticatedUserInteractorProvider,
                                             DependencyProvider repositoryProvider) {
        this.coroutineScopeProvider = coroutineScopeProvider;
        this.authenticatedUserInteractorProvider = authenticatedUserInteractorProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static AuthenticatedUserViewModelFactory create(
            DependencyProvider coroutineScopeProvider,
            DependencyProvider authenticatedUserInteractorProvider,
            DependencyProvider repositoryProvider) {
        return new AuthenticatedUserViewModelFactory(coroutineScopeProvider,
                authenticatedUserInteractorProvider, repositoryProvider);
    }

    public static TimeEntryFormMapper newInstance(K_2 coroutineScope,
                                                  AuthenticatedUserInteractor authenticatedUserInteractor, FormFieldUiMapper formFieldUiMapper) {
        return new TimeEntryFormMapper(coroutineScope, authenticatedUserInteractor, formFieldUiMapper);
    }

    @Override
    public TimeEntryFormMapper get() {
        // Returns a new mapper on every call. The providers are resolved in constructor parameter
        // order.
        return newInstance((K_2) coroutineScopeProvider.get(), (AuthenticatedUserInteractor) authenticatedUserInteractorProvider.get(), (FormFieldUiMapper) repositoryProvider.get());
    }
}
