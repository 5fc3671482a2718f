/*
 * Builds LoginInteractorImpl objects for Dagger dependency injection from seven Providers that the
 * injection graph supplies. create wraps the providers in a factory. get asks each provider for
 * its current value and hands the seven results to newInstance, which calls the
 * LoginInteractorImpl constructor directly. Nothing is cached here, so every get call yields a
 * fresh interactor. Whether the dependencies themselves are shared depends on the providers passed
 * in.
 */
package com.talnero.helpdesk.domain.login.interactor.impl;

import android.content.Context;

import app.analytics2.AnalyticsTracker;

import com.talnero.helpdesk.app.database.TalneRoDatabase;
import com.talnero.helpdesk.data.common.AppStore;
import com.talnero.helpdesk.data.common.util.PropertyReader;
import com.talnero.helpdesk.data.login.LoginApi;

import dagger.internal.Factory;

import talnero.libraries.user.domain.interactor.UserInteractor2;

import javax.inject.Provider;

public final class LoginInteractorImpl_Factory implements Factory<LoginInteractorImpl> {
    private final Provider<Context> contextProvider;
    private final Provider<LoginApi> loginApiProvider;
    private final Provider<AppStore> appStoreProvider;
    private final Provider<AnalyticsTracker> analyticsProvider;
    private final Provider<UserInteractor2> userInteractor2Provider;
    private final Provider<PropertyReader> propertyReaderProvider;
    private final Provider<TalneRoDatabase> fsDatabaseProvider;

    /**
     * Only stores the providers. No dependency is resolved until get is called, so building the
     * factory does not touch the graph.
     */
    public LoginInteractorImpl_Factory(Provider<Context> dependencyProvider, Provider<LoginApi> dependencyProvider2, Provider<AppStore> dependencyProvider3, Provider<AnalyticsTracker> dependencyProvider4, Provider<UserInteractor2> dependencyProvider5, Provider<PropertyReader> dependencyProvider6, Provider<TalneRoDatabase> dependencyProvider7) {
        this.contextProvider = dependencyProvider;
        this.loginApiProvider = dependencyProvider2;
        this.appStoreProvider = dependencyProvider3;
        this.analyticsProvider = dependencyProvider4;
        this.userInteractor2Provider = dependencyProvider5;
        this.propertyReaderProvider = dependencyProvider6;
        this.fsDatabaseProvider = dependencyProvider7;
    }

    @Override
    public LoginInteractorImpl get() {
        // Java evaluates arguments left to right, so the providers are queried in constructor
        // order, Context first and the database last, and each is queried once per call.
        return newInstance(this.contextProvider.get(), (LoginApi) this.loginApiProvider.get(), (AppStore) this.appStoreProvider.get(), (AnalyticsTracker) this.analyticsProvider.get(), (UserInteractor2) this.userInteractor2Provider.get(), (PropertyReader) this.propertyReaderProvider.get(), this.fsDatabaseProvider.get());
    }

    public static LoginInteractorImpl_Factory create(Provider<Context> dependencyProvider, Provider<LoginApi> dependencyProvider2, Provider<AppStore> dependencyProvider3, Provider<AnalyticsTracker> dependencyProvider4, Provider<UserInteractor2> dependencyProvider5, Provider<PropertyReader> dependencyProvider6, Provider<TalneRoDatabase> dependencyProvider7) {
        return new LoginInteractorImpl_Factory(dependencyProvider, dependencyProvider2, dependencyProvider3, dependencyProvider4, dependencyProvider5, dependencyProvider6, dependencyProvider7);
    }

    /**
     * Lets a caller that already holds the seven dependencies build the interactor without
     * providers. The arguments reach the constructor unchanged and in the same order.
     */
    public static LoginInteractorImpl newInstance(Context context, LoginApi loginApi, AppStore appStore, AnalyticsTracker analyticsTracker, UserInteractor2 userInteractor2, PropertyReader propertyReader, TalneRoDatabase talneRoDatabase) {
        return new LoginInteractorImpl(context, loginApi, appStore, analyticsTracker, userInteractor2, propertyReader, talneRoDatabase);
    }
}
