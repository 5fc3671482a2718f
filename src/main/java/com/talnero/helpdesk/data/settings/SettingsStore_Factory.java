/*
 * Supplies SettingsStore instances to Dagger. The factory keeps one provider for each of the four
 * dependencies. Each get() asks every provider for a value and passes the values to the
 * SettingsStore constructor. create only wraps providers into a factory, while newInstance builds
 * a store straight from values that already exist.
 */
package com.talnero.helpdesk.data.settings;

import javax.inject.Provider;

import android.content.Context;

import com.talnero.helpdesk.app.database.TalneRoDatabase;

import talnero.libraries.user.data.repository.UserRepository;
import talnero.libraries.user.domain.helper.util.UserNotAvailableErrorHandler;

import dagger.internal.Factory;

public final class SettingsStore_Factory implements Factory<SettingsStore> {
    private final Provider<Context> contextProvider;
    private final Provider<TalneRoDatabase> talneRoDatabaseProvider;
    private final Provider<UserNotAvailableErrorHandler> userNotAvailableErrorHandlerProvider;
    private final Provider<UserRepository> userRepositoryProvider;

    /**
     * The parameter order here is repository, error handler, context, database. It differs from
     * the field order above, but it matches create, newInstance and the SettingsStore constructor,
     * which all use the same order.
     */
    public SettingsStore_Factory(Provider<UserRepository> userRepositoryProvider, Provider<UserNotAvailableErrorHandler> userNotAvailableErrorHandlerProvider, Provider<Context> contextProvider, Provider<TalneRoDatabase> talneRoDatabaseProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
        this.userNotAvailableErrorHandlerProvider = userNotAvailableErrorHandlerProvider;
        this.contextProvider = contextProvider;
        this.talneRoDatabaseProvider = talneRoDatabaseProvider;
    }

    public static SettingsStore_Factory create(Provider<UserRepository> userRepositoryProvider, Provider<UserNotAvailableErrorHandler> userNotAvailableErrorHandlerProvider, Provider<Context> contextProvider, Provider<TalneRoDatabase> talneRoDatabaseProvider) {
        return new SettingsStore_Factory(userRepositoryProvider, userNotAvailableErrorHandlerProvider, contextProvider, talneRoDatabaseProvider);
    }

    @Override
    public SettingsStore get() {
        // Each provider is asked once per get(). Whether a store shares its dependencies with
        // other stores depends on how those providers are scoped, not on this factory.
        return newInstance(this.userRepositoryProvider.get(), this.userNotAvailableErrorHandlerProvider.get(), this.contextProvider.get(), this.talneRoDatabaseProvider.get());
    }

    /**
     * Callers that already hold the four dependencies can use this method to skip the providers
     * entirely.
     */
    public static SettingsStore newInstance(UserRepository userRepository, UserNotAvailableErrorHandler userNotAvailableErrorHandler, Context context, TalneRoDatabase talneRoDatabase) {
        return new SettingsStore(userRepository, userNotAvailableErrorHandler, context, talneRoDatabase);
    }
}
