/*
 * Builds MigrationInteractorImpl from seven providers, one per constructor argument. get resolves
 * every provider at call time and passes the results, in constructor order, to newInstance, so
 * each call yields a new instance; create wraps a given set of providers, and newInstance skips
 * providers when the arguments are already at hand.
 */
package com.talnero.helpdesk.domain.migration.interactor.impl;

import javax.inject.Provider;

import android.content.Context;

import app.analytics2.AnalyticsTracker;
import app.user.navigation.AppShortcutPublisher;

import com.talnero.helpdesk.app.database.TalneRoDatabase;
import com.talnero.helpdesk.data.common.AppStore;
import com.talnero.helpdesk.data.migration.MigrationApi;
import com.talnero.helpdesk.domain.migration.interactor.helper.FSNotificationChannelMigrationHelper;

import dagger.internal.Factory;

public final class MigrationInteractorImpl_Factory implements Factory {
    /**
     * Raw Provider fields; their declaration order differs from the constructor's, which is the
     * order that matters.
     */
    private final Provider analyticsProvider;

    private final Provider appStoreProvider;

    private final Provider contextProvider;

    private final Provider talneRoDatabaseProvider;

    private final Provider fsAppShortcutsUtilProvider;

    private final Provider migrationApiProvider;

    private final Provider notificationChannelMigrationHelperProvider;

    /**
     * Arguments follow MigrationInteractorImpl's constructor order: context, app store, migration
     * API, analytics, database, notification helper, shortcut publisher.
     */
    public MigrationInteractorImpl_Factory(Provider contextProvider, Provider appStoreProvider, Provider migrationApiProvider, Provider analyticsProvider, Provider talneRoDatabaseProvider, Provider notificationChannelMigrationHelperProvider, Provider fsAppShortcutsUtilProvider) {
        this.contextProvider = contextProvider;
        this.appStoreProvider = appStoreProvider;
        this.migrationApiProvider = migrationApiProvider;
        this.analyticsProvider = analyticsProvider;
        this.talneRoDatabaseProvider = talneRoDatabaseProvider;
        this.notificationChannelMigrationHelperProvider = notificationChannelMigrationHelperProvider;
        this.fsAppShortcutsUtilProvider = fsAppShortcutsUtilProvider;
    }

    public static MigrationInteractorImpl_Factory create(Provider contextProvider, Provider appStoreProvider, Provider migrationApiProvider, Provider analyticsProvider, Provider talneRoDatabaseProvider, Provider notificationChannelMigrationHelperProvider, Provider fsAppShortcutsUtilProvider) {
        return new MigrationInteractorImpl_Factory(contextProvider, appStoreProvider, migrationApiProvider, analyticsProvider, talneRoDatabaseProvider, notificationChannelMigrationHelperProvider, fsAppShortcutsUtilProvider);
    }

    public static MigrationInteractorImpl newInstance(Context context, AppStore appStore, MigrationApi migrationApi, AnalyticsTracker analyticsTracker, TalneRoDatabase talneRoDatabase, FSNotificationChannelMigrationHelper fSNotificationChannelMigrationHelper, AppShortcutPublisher appShortcutPublisher) {
        // Plain constructor call with no caching.
        return new MigrationInteractorImpl(context, appStore, migrationApi, analyticsTracker, talneRoDatabase, fSNotificationChannelMigrationHelper, appShortcutPublisher);
    }

    @Override
    public MigrationInteractorImpl get() {
        // Each raw provider result is cast to its parameter type, so a provider yielding another
        // type fails here with ClassCastException; the database provider is resolved even though
        // the implementation keeps only its DAO.
        return newInstance((Context) this.contextProvider.get(), (AppStore) this.appStoreProvider.get(), (MigrationApi) this.migrationApiProvider.get(), (AnalyticsTracker) this.analyticsProvider.get(), (TalneRoDatabase) this.talneRoDatabaseProvider.get(), (FSNotificationChannelMigrationHelper) this.notificationChannelMigrationHelperProvider.get(), (AppShortcutPublisher) this.fsAppShortcutsUtilProvider.get());
    }
}
