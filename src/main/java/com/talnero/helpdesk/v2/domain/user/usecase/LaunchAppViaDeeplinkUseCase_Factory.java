/*
 * Dagger factory that builds LaunchAppViaDeeplinkUseCase from four providers: user repository,
 * authenticated-user interactor, day-pass status use case and coroutine dispatcher. create only
 * stores the providers; each get() then pulls one value from every provider and constructs a new
 * use case, with no caching here, so any reuse depends on the providers passed in. newInstance
 * skips the providers and builds directly from ready values.
 */
package com.talnero.helpdesk.v2.domain.user.usecase;

import javax.inject.Provider;

import talnero.libraries.user.data.repository.UserRepository;
import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor;
import talnero.libraries.user.domain.usecase.GetAndUpdateDayPassConsumptionStatusUseCase;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class LaunchAppViaDeeplinkUseCase_Factory implements Factory {
    /**
     * Providers are raw types, so a wrong type is caught only by the cast in get(), as a
     * ClassCastException.
     */
    private final Provider userRepositoryProvider;

    private final Provider authenticatedUserInteractorProvider;

    private final Provider getAndUpdateDayPassConsumptionStatusUseCaseProvider;

    private final Provider dispatcherProvider;

    public LaunchAppViaDeeplinkUseCase_Factory(Provider userRepositoryProvider, Provider authenticatedUserInteractorProvider, Provider getAndUpdateDayPassConsumptionStatusUseCaseProvider, Provider dispatcherProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
        this.authenticatedUserInteractorProvider = authenticatedUserInteractorProvider;
        this.getAndUpdateDayPassConsumptionStatusUseCaseProvider = getAndUpdateDayPassConsumptionStatusUseCaseProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public LaunchAppViaDeeplinkUseCase get() {
        // Arguments follow the use case constructor's order; swapping providers compiles but fails
        // at the casts.
        return newInstance((UserRepository)this.userRepositoryProvider.get(), (AuthenticatedUserInteractor)this.authenticatedUserInteractorProvider.get(), (GetAndUpdateDayPassConsumptionStatusUseCase)this.getAndUpdateDayPassConsumptionStatusUseCaseProvider.get(), (CoroutineDispatcher)this.dispatcherProvider.get());
    }

    /**
     * Static entry point used by generated component code; it just wraps the providers.
     */
    public static LaunchAppViaDeeplinkUseCase_Factory create(Provider userRepositoryProvider, Provider authenticatedUserInteractorProvider, Provider getAndUpdateDayPassConsumptionStatusUseCaseProvider, Provider dispatcherProvider) {
        return new LaunchAppViaDeeplinkUseCase_Factory(userRepositoryProvider, authenticatedUserInteractorProvider, getAndUpdateDayPassConsumptionStatusUseCaseProvider, dispatcherProvider);
    }

    /**
     * Builds the use case from already resolved dependencies, bypassing the providers.
     */
    public static LaunchAppViaDeeplinkUseCase newInstance(UserRepository userRepository, AuthenticatedUserInteractor authenticatedUserInteractor, GetAndUpdateDayPassConsumptionStatusUseCase getAndUpdateDayPassConsumptionStatusUseCase, CoroutineDispatcher dispatcher) {
        return new LaunchAppViaDeeplinkUseCase(userRepository, authenticatedUserInteractor, getAndUpdateDayPassConsumptionStatusUseCase, dispatcher);
    }
}
