/*
 * Builds TaskInteractorImpl instances from four javax.inject providers, one for each constructor
 * dependency. create wraps the providers in a factory, get asks every provider for a value on each
 * call and passes them to newInstance, and newInstance calls the constructor directly. The
 * providers are raw, so each value is cast to its expected type in get; a provider yielding the
 * wrong type fails there with ClassCastException.
 */
package com.talnero.helpdesk.domain.task.interactor.impl;

import javax.inject.Provider;

import com.talnero.helpdesk.data.common.AppStore;
import com.talnero.helpdesk.data.task.TaskApi;

import talnero.libraries.common.business.domain.usecase.appreview.AppReviewUseCase;
import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor;

import dagger.internal.Factory;

public final class TaskInteractorImpl_Factory implements Factory {
    private final Provider appStoreProvider;
    private final Provider appReviewUseCaseProvider;
    private final Provider apiProvider;
    private final Provider authenticatedUserInteractorProvider;

    @Override
    public TaskInteractorImpl get() {
        // Arguments must follow the TaskInteractorImpl constructor order (user interactor, store,
        // API, review use case), which differs from the field declaration order above.
        return newInstance((AuthenticatedUserInteractor) this.authenticatedUserInteractorProvider.get(), (AppStore) this.appStoreProvider.get(), (TaskApi) this.apiProvider.get(), (AppReviewUseCase) this.appReviewUseCaseProvider.get());
    }

    public TaskInteractorImpl_Factory(Provider authenticatedUserInteractorProvider, Provider appStoreProvider, Provider apiProvider, Provider appReviewUseCaseProvider) {
        this.authenticatedUserInteractorProvider = authenticatedUserInteractorProvider;
        this.appStoreProvider = appStoreProvider;
        this.apiProvider = apiProvider;
        this.appReviewUseCaseProvider = appReviewUseCaseProvider;
    }

    /**
     * Static entry point taking providers in the same order as the constructor; it does no
     * caching, so each get on the result creates a new interactor.
     */
    public static TaskInteractorImpl_Factory create(Provider authenticatedUserInteractorProvider, Provider appStoreProvider, Provider apiProvider, Provider appReviewUseCaseProvider) {
        return new TaskInteractorImpl_Factory(authenticatedUserInteractorProvider, appStoreProvider, apiProvider, appReviewUseCaseProvider);
    }

    public static TaskInteractorImpl newInstance(AuthenticatedUserInteractor authenticatedUserInteractor, AppStore appStore, TaskApi taskApi, AppReviewUseCase appReviewUseCase) {
        return new TaskInteractorImpl(authenticatedUserInteractor, appStore, taskApi, appReviewUseCase);
    }
}
