package com.talnero.helpdesk.v2.domain.user.usecase;

import al.a_2;

import talnero.libraries.user.data.repository.UserRepository;
import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor;
import talnero.libraries.user.domain.usecase.GetAndUpdateDayPassConsumptionStatusUseCase;

import kotlinx.coroutines.K_2;

import pd.c_2;

/**
 * Builds LaunchAppViaDeeplinkUseCase from four injected sources, which stay unchanged for the
 * factory's lifetime.
 */
public final class LaunchAppViaDeeplinkUseCase_Factory implements c_2 {
    private final a_2 userRepositoryProvider;

    private final a_2 authenticatedUserInteractorProvider;

    private final a_2 getAndUpdateDayPassConsumptionStatusUseCaseProvider;

    private final a_2 dispatcherProvider;

    public LaunchAppViaDeeplinkUseCase_Factory(a_2 userRepositoryProvider, a_2 authenticatedUserInteractorProvider, a_2 getAndUpdateDayPassConsumptionStatusUseCaseProvider, a_2 dispatcherProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
        this.authenticatedUserInteractorProvider = authenticatedUserInteractorProvider;
        this.getAndUpdateDayPassConsumptionStatusUseCaseProvider = getAndUpdateDayPassConsumptionStatusUseCaseProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    /**
     * Each call asks every source for a fresh value and creates a new use case. A source that
     * yields the wrong type fails here with ClassCastException.
     */
    @Override
    public LaunchAppViaDeeplinkUseCase get() {
        return newInstance((UserRepository)this.userRepositoryProvider.get(), (AuthenticatedUserInteractor)this.authenticatedUserInteractorProvider.get(), (GetAndUpdateDayPassConsumptionStatusUseCase)this.getAndUpdateDayPassConsumptionStatusUseCaseProvider.get(), (K_2)this.dispatcherProvider.get());
    }

    public static LaunchAppViaDeeplinkUseCase_Factory create(a_2 userRepositoryProvider, a_2 authenticatedUserInteractorProvider, a_2 getAndUpdateDayPassConsumptionStatusUseCaseProvider, a_2 dispatcherProvider) {
        return new LaunchAppViaDeeplinkUseCase_Factory(userRepositoryProvider, authenticatedUserInteractorProvider, getAndUpdateDayPassConsumptionStatusUseCaseProvider, dispatcherProvider);
    }

    /**
     * Direct construction without the sources. Arguments pass straight through in the
     * constructor's order, so a reorder on either side must be matched.
     */
    public static LaunchAppViaDeeplinkUseCase newInstance(UserRepository userRepository, AuthenticatedUserInteractor authenticatedUserInteractor, GetAndUpdateDayPassConsumptionStatusUseCase getAndUpdateDayPassConsumptionStatusUseCase, K_2 dispatcher) {
        return new LaunchAppViaDeeplinkUseCase(userRepository, authenticatedUserInteractor, getAndUpdateDayPassConsumptionStatusUseCase, dispatcher);
    }
}
