/*
 * Builds FSNotificationChannelMigrationHelper from a provided Context. get pulls a Context from
 * the provider on every call and constructs a new helper, create wraps a given provider, and
 * newInstance builds directly from a Context.
 */
package com.talnero.helpdesk.domain.migration.interactor.helper;

import javax.inject.Provider;

import android.content.Context;

import dagger.internal.Factory;

public final class FSNotificationChannelMigrationHelper_Factory implements Factory {
    private final Provider appContextProvider;

    public FSNotificationChannelMigrationHelper_Factory(Provider appContextProvider) {
        this.appContextProvider = appContextProvider;
    }

    public static FSNotificationChannelMigrationHelper_Factory create(Provider appContextProvider) {
        return new FSNotificationChannelMigrationHelper_Factory(appContextProvider);
    }

    public static FSNotificationChannelMigrationHelper newInstance(Context context) {
        return new FSNotificationChannelMigrationHelper(context);
    }

    @Override
    public FSNotificationChannelMigrationHelper get() {
        // The provider is raw, so its result is cast to Context; a provider yielding another type
        // fails here with ClassCastException.
        return newInstance((Context) this.appContextProvider.get());
    }
}
