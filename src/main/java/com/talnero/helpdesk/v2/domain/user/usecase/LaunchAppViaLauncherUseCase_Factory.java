package com.talnero.helpdesk.v2.domain.user.usecase;

import al.a_2;

import android.content.Context;

import com.talnero.helpdesk.domain.login.interactor.LoginInteractor;
import com.talnero.helpdesk.domain.migration.interactor.MigrationInteractor;

import talnero.libraries.user.data.repository.UserRepository;
import talnero.libraries.user.domain.usecase.GetAndUpdateDayPassConsumptionStatusUseCase;

import kotlinx.coroutines.K_2;

import pd.c_2;

import app.core.UserSessionHandler;

/**
 * Builds LaunchAppViaLauncherUseCase from seven injected sources. Field order matches the
 * constructor and newInstance parameters.
 */
public final class LaunchAppViaLauncherUseCase_Factory implements c_2 {
    /**
     * Despite its name, this supplies the UserSessionHandler argument.
     */
    private final a_2 userManagerProvider;

    private final a_2 userRepositoryProvider;

    private final a_2 migrationInteractorProvider;

    private final a_2 loginInteractorProvider;

    private final a_2 getAndUpdateDayPassConsumptionStatusUseCaseProvider;

    private final a_2 dispatcherProvider;

    private final a_2 contextProvider;

    public LaunchAppViaLauncherUseCase_Factory(a_2 userManagerProvider, a_2 userRepositoryProvider, a_2 migrationInteractorProvider, a_2 loginInteractorProvider, a_2 getAndUpdateDayPassConsumptionStatusUseCaseProvider, a_2 dispatcherProvider, a_2 contextProvider) {
        this.userManagerProvider = userManagerProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.migrationInteractorProvider = migrationInteractorProvider;
        this.loginInteractorProvider = loginInteractorProvider;
        this.getAndUpdateDayPassConsumptionStatusUseCaseProvider = getAndUpdateDayPassConsumptionStatusUseCaseProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.contextProvider = contextProvider;
    }

    /**
     * All seven sources are resolved on every call, so each use case gets its own fetched values.
     * A mismatched type throws ClassCastException at its cast.
     */
    @Override
    public LaunchAppViaLauncherUseCase get() {
        return newInstance((UserSessionHandler)this.userManagerProvider.get(), (UserRepository)this.userRepositoryProvider.get(), (MigrationInteractor)this.migrationInteractorProvider.get(), (LoginInteractor)this.loginInteractorProvider.get(), (GetAndUpdateDayPassConsumptionStatusUseCase)this.getAndUpdateDayPassConsumptionStatusUseCaseProvider.get(), (K_2)this.dispatcherProvider.get(), (Context)this.contextProvider.get());
    }

    public static LaunchAppViaLauncherUseCase_Factory create(a_2 userManagerProvider, a_2 userRepositoryProvider, a_2 migrationInteractorProvider, a_2 loginInteractorProvider, a_2 getAndUpdateDayPassConsumptionStatusUseCaseProvider, a_2 dispatcherProvider, a_2 contextProvider) {
        return new LaunchAppViaLauncherUseCase_Factory(userManagerProvider, userRepositoryProvider, migrationInteractorProvider, loginInteractorProvider, getAndUpdateDayPassConsumptionStatusUseCaseProvider, dispatcherProvider, contextProvider);
    }

    /**
     * Bypasses the sources. Parameters go to the constructor in the same order, so a new
     * dependency must be added to the fields, both constructors and get() alike.
     */
    public static LaunchAppViaLauncherUseCase newInstance(UserSessionHandler userSessionHandler, UserRepository userRepository, MigrationInteractor migrationInteractor, LoginInteractor loginInteractor, GetAndUpdateDayPassConsumptionStatusUseCase getAndUpdateDayPassConsumptionStatusUseCase, K_2 dispatcher, Context context) {
        return new LaunchAppViaLauncherUseCase(userSessionHandler, userRepository, migrationInteractor, loginInteractor, getAndUpdateDayPassConsumptionStatusUseCase, dispatcher, context);
    }
}
