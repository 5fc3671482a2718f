package com.talnero.helpdesk.data.change;

import provider.DependencyProvider;

import com.talnero.helpdesk.app.database.TalneRoDatabase;
import com.google.gson.Gson;

import talnero.libraries.user.data.repository.UserRepository;
import talnero.libraries.user.domain.helper.util.UserNotAvailableErrorHandler;

import factory.Factory;

/**
 * Builds a ChangeStore from four providers. Each get() resolves every provider again and
 * constructs a fresh store, so callers that need one shared store must hold on to the result.
 */
public final class ChangeStore_Factory implements Factory<ChangeStore> {
    private final DependencyProvider<UserRepository> userRepositoryProvider;
    private final DependencyProvider<UserNotAvailableErrorHandler> userNotAvailableErrorHandlerProvider;
    private final DependencyProvider<Gson> gsonProvider;
    private final DependencyProvider<TalneRoDatabase> talneRoDatabaseProvider;

    public ChangeStore_Factory(DependencyProvider<UserRepository> userRepositoryProvider, DependencyProvider<UserNotAvailableErrorHandler> userNotAvailableErrorHandlerProvider, DependencyProvider<Gson> gsonProvider, DependencyProvider<TalneRoDatabase> talneRoDatabaseProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
        this.userNotAvailableErrorHandlerProvider = userNotAvailableErrorHandlerProvider;
        this.gsonProvider = gsonProvider;
        this.talneRoDatabaseProvider = talneRoDatabaseProvider;
    }

    @Override
    public ChangeStore get() {
        // Arguments go to newInstance in constructor order: user repository, error handler, Gson,
        // database. Reordering the provider fields does not change this call.
        return newInstance(userRepositoryProvider.get(), userNotAvailableErrorHandlerProvider.get(), gsonProvider.get(), talneRoDatabaseProvider.get());
    }

    /**
     * Keeps only the providers and resolves nothing until get() is called.
     */
    public static ChangeStore_Factory create(DependencyProvider<UserRepository> userRepositoryProvider, DependencyProvider<UserNotAvailableErrorHandler> userNotAvailableErrorHandlerProvider, DependencyProvider<Gson> gsonProvider, DependencyProvider<TalneRoDatabase> talneRoDatabaseProvider) {
        return new ChangeStore_Factory(userRepositoryProvider, userNotAvailableErrorHandlerProvider, gsonProvider, talneRoDatabaseProvider);
    }

    /**
     * Builds a store directly from resolved dependencies, bypassing the providers.
     */
    public static ChangeStore newInstance(UserRepository userRepository, UserNotAvailableErrorHandler userNotAvailableErrorHandler, Gson gson, TalneRoDatabase talneRoDatabase) {
        return new ChangeStore(userRepository, userNotAvailableErrorHandler, gson, talneRoDatabase);
    }
}
