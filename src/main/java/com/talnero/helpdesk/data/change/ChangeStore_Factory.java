/*
 * Supplies ChangeStore instances for dependency injection: the four providers given to create or
 * the constructor are held, and each get call pulls one value from every provider and passes them
 * to newInstance, which calls the ChangeStore constructor. Nothing is cached here, so every get
 * builds a fresh ChangeStore from whatever the providers return at that moment.
 */
package com.talnero.helpdesk.data.change;

import javax.inject.Provider;

import com.talnero.helpdesk.app.database.TalneRoDatabase;
import com.google.gson.Gson;

import talnero.libraries.user.data.repository.UserRepository;
import talnero.libraries.user.domain.helper.util.UserNotAvailableErrorHandler;

import dagger.internal.Factory;

public final class ChangeStore_Factory implements Factory<ChangeStore> {
    private final Provider<UserRepository> userRepositoryProvider;
    private final Provider<UserNotAvailableErrorHandler> userNotAvailableErrorHandlerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<TalneRoDatabase> talneRoDatabaseProvider;

    public ChangeStore_Factory(Provider<UserRepository> userRepositoryProvider, Provider<UserNotAvailableErrorHandler> userNotAvailableErrorHandlerProvider, Provider<Gson> gsonProvider, Provider<TalneRoDatabase> talneRoDatabaseProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
        this.userNotAvailableErrorHandlerProvider = userNotAvailableErrorHandlerProvider;
        this.gsonProvider = gsonProvider;
        this.talneRoDatabaseProvider = talneRoDatabaseProvider;
    }

    @Override
    public ChangeStore get() {
        // All four providers are asked again on each call, so whether those dependencies are
        // reused or rebuilt is decided by the providers, not by this factory.
        return newInstance(userRepositoryProvider.get(), userNotAvailableErrorHandlerProvider.get(), gsonProvider.get(), talneRoDatabaseProvider.get());
    }

    public static ChangeStore_Factory create(Provider<UserRepository> userRepositoryProvider, Provider<UserNotAvailableErrorHandler> userNotAvailableErrorHandlerProvider, Provider<Gson> gsonProvider, Provider<TalneRoDatabase> talneRoDatabaseProvider) {
        return new ChangeStore_Factory(userRepositoryProvider, userNotAvailableErrorHandlerProvider, gsonProvider, talneRoDatabaseProvider);
    }

    /**
     * Builds a ChangeStore straight from ready values, so callers can skip the providers; get
     * delegates here so both paths share one constructor call.
     */
    public static ChangeStore newInstance(UserRepository userRepository, UserNotAvailableErrorHandler userNotAvailableErrorHandler, Gson gson, TalneRoDatabase talneRoDatabase) {
        return new ChangeStore(userRepository, userNotAvailableErrorHandler, gson, talneRoDatabase);
    }
}
