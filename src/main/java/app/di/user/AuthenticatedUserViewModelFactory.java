/*
 * Produces TimeEntryFormMapper objects from a CoroutineDispatcher, an AuthenticatedUserInteractor
 * and a FormFieldUiMapper. The three untyped providers are stored at construction; get queries
 * them in that order, casts each value and forwards them to newInstance, which calls the mapper
 * constructor, so each call gives a new mapper.
 */
package app.di.user;

import app.formfield.ui.FormFieldUiMapper;
import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class AuthenticatedUserViewModelFactory implements Factory<TimeEntryFormMapper> {
    private final Provider coroutineScopeProvider;

    private final Provider authenticatedUserInteractorProvider;

    /**
     * Supplies the third constructor argument; get casts its value to FormFieldUiMapper.
     */
    private final Provider repositoryProvider;

    public AuthenticatedUserViewModelFactory(Provider coroutineScopeProvider,
                                             Provider authenticatedUserInteractorProvider,
                                             Provider repositoryProvider) {
        this.coroutineScopeProvider = coroutineScopeProvider;
        this.authenticatedUserInteractorProvider = authenticatedUserInteractorProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static AuthenticatedUserViewModelFactory create(
            Provider coroutineScopeProvider,
            Provider authenticatedUserInteractorProvider,
            Provider repositoryProvider) {
        return new AuthenticatedUserViewModelFactory(coroutineScopeProvider,
                authenticatedUserInteractorProvider, repositoryProvider);
    }

    /**
     * The parameter named coroutineScope is typed CoroutineDispatcher and is passed through
     * unchanged as the mapper's first argument.
     */
    public static TimeEntryFormMapper newInstance(CoroutineDispatcher coroutineScope,
                                                  AuthenticatedUserInteractor authenticatedUserInteractor, FormFieldUiMapper formFieldUiMapper) {
        return new TimeEntryFormMapper(coroutineScope, authenticatedUserInteractor, formFieldUiMapper);
    }

    @Override
    public TimeEntryFormMapper get() {
        // All three providers are read on every call, so whether mappers share a dependency
        // instance depends on what each provider returns.
        return newInstance((CoroutineDispatcher) coroutineScopeProvider.get(), (AuthenticatedUserInteractor) authenticatedUserInteractorProvider.get(), (FormFieldUiMapper) repositoryProvider.get());
    }
}
