package com.talnero.helpdesk.domain.migration.interactor.helper;

import provider.DependencyProvider;

import android.content.Context;

import factory.Factory;

/**
 * Builds FSNotificationChannelMigrationHelper from a provider that must yield an android Context.
 */
public final class FSNotificationChannelMigrationHelper_Factory implements Factory {
    private final DependencyProvider appContextProvider;

    public FSNotificationChannelMigrationHelper_Factory(DependencyProvider appContextProvider) {
        this.appContextProvider = appContextProvider;
    }

    public static FSNotificationChannelMigrationHelper_Factory create(DependencyProvider appContextProvider) {
        return new FSNotificationChannelMigrationHelper_Factory(appContextProvider);
    }

    public static FSNotificationChannelMigrationHelper newInstance(Context context) {
        return new FSNotificationChannelMigrationHelper(context);
    }

    @Override
    public FSNotificationChannelMigrationHelper get() {
        // The provider is resolved on every call, so each get() constructs a new helper.
        return newInstance((Context) this.appContextProvider.get());
    }
}
