/*
 * Dagger factory that builds LaunchAppViaLauncherUseCase from seven providers: session handler,
 * user repository, migration and login interactors, day-pass status use case, coroutine dispatcher
 * and Android Context. create only stores the providers; every get() asks each provider for a
 * value, casts it and passes all seven to newInstance, which calls the use case constructor, so a
 * new use case is made per call and any sharing of dependencies comes from the providers. The
 * order of providers in both constructor and create must match the use case constructor.
 */
package com.talnero.helpdesk.v2.domain.user.usecase;

import javax.inject.Provider;

import android.content.Context;

import com.talnero.helpdesk.domain.login.interactor.LoginInteractor;
import com.talnero.helpdesk.domain.migration.interactor.MigrationInteractor;

import talnero.libraries.user.data.repository.UserRepository;
import talnero.libraries.user.domain.usecase.GetAndUpdateDayPassConsumptionStatusUseCase;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

import app.core.UserSessionHandler;

public final class LaunchAppViaLauncherUseCase_Factory implements Factory {
    /**
     * Supplies the UserSessionHandler, despite its name; the cast in get() relies on that.
     */
    private final Provider userManagerProvider;

    private final Provider userRepositoryProvider;

    private final Provider migrationInteractorProvider;

    private final Provider loginInteractorProvider;

    private final Provider getAndUpdateDayPassConsumptionStatusUseCaseProvider;

    private final Provider dispatcherProvider;

    /**
     * Supplies the Context handed to the use case as its last argument.
     */
    private final Provider contextProvider;

    public LaunchAppViaLauncherUseCase_Factory(Provider userManagerProvider, Provider userRepositoryProvider, Provider migrationInteractorProvider, Provider loginInteractorProvider, Provider getAndUpdateDayPassConsumptionStatusUseCaseProvider, Provider dispatcherProvider, Provider contextProvider) {
        this.userManagerProvider = userManagerProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.migrationInteractorProvider = migrationInteractorProvider;
        this.loginInteractorProvider = loginInteractorProvider;
        this.getAndUpdateDayPassConsumptionStatusUseCaseProvider = getAndUpdateDayPassConsumptionStatusUseCaseProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public LaunchAppViaLauncherUseCase get() {
        // The seven raw providers are cast in constructor order; a provider in the wrong slot
        // compiles but throws ClassCastException here.
        return newInstance((UserSessionHandler)this.userManagerProvider.get(), (UserRepository)this.userRepositoryProvider.get(), (MigrationInteractor)this.migrationInteractorProvider.get(), (LoginInteractor)this.loginInteractorProvider.get(), (GetAndUpdateDayPassConsumptionStatusUseCase)this.getAndUpdateDayPassConsumptionStatusUseCaseProvider.get(), (CoroutineDispatcher)this.dispatcherProvider.get(), (Context)this.contextProvider.get());
    }

    /**
     * Static entry point for generated component code; it only wraps the seven providers without
     * resolving any.
     */
    public static LaunchAppViaLauncherUseCase_Factory create(Provider userManagerProvider, Provider userRepositoryProvider, Provider migrationInteractorProvider, Provider loginInteractorProvider, Provider getAndUpdateDayPassConsumptionStatusUseCaseProvider, Provider dispatcherProvider, Provider contextProvider) {
        return new LaunchAppViaLauncherUseCase_Factory(userManagerProvider, userRepositoryProvider, migrationInteractorProvider, loginInteractorProvider, getAndUpdateDayPassConsumptionStatusUseCaseProvider, dispatcherProvider, contextProvider);
    }

    /**
     * Builds the use case from already resolved dependencies, bypassing the providers, in the same
     * argument order as get().
     */
    public static LaunchAppViaLauncherUseCase newInstance(UserSessionHandler userSessionHandler, UserRepository userRepository, MigrationInteractor migrationInteractor, LoginInteractor loginInteractor, GetAndUpdateDayPassConsumptionStatusUseCase getAndUpdateDayPassConsumptionStatusUseCase, CoroutineDispatcher dispatcher, Context context) {
        return new LaunchAppViaLauncherUseCase(userSessionHandler, userRepository, migrationInteractor, loginInteractor, getAndUpdateDayPassConsumptionStatusUseCase, dispatcher, context);
    }
}
