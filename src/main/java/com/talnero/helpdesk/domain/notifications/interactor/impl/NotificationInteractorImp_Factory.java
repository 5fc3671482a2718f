/*
 * Builds NotificationInteractorImp instances from eight providers, one per constructor argument.
 * The constructor or create captures the providers. Each get call then asks every provider for a
 * value, casts it to the matching parameter type and passes it through newInstance. Nothing is
 * cached here, so each get returns a new interactor; any sharing of dependencies comes only from
 * what the providers return.
 */
package com.talnero.helpdesk.domain.notifications.interactor.impl;

import javax.inject.Provider;

import android.content.Context;

import com.talnero.helpdesk.app.database.TalneRoDatabase;
import com.talnero.helpdesk.data.common.AppStore;
import com.talnero.helpdesk.data.notifications.NotificationApi;
import com.talnero.helpdesk.data.notifications.NotificationStore;
import com.google.gson.Gson;

import talnero.libraries.common.business.domain.date.usecase.FormatDateUseCase;
import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor;

import dagger.internal.Factory;

public final class NotificationInteractorImp_Factory implements Factory {
    /**
     * Raw Provider fields whose element types are restored only by the casts in get, so a provider
     * of the wrong type fails there with a ClassCastException.
     */
    private final Provider authenticatedUserInteractorProvider;
    private final Provider contextProvider;
    private final Provider appStoreProvider;
    private final Provider formatDateUseCaseProvider;
    private final Provider talneRoDatabaseProvider;
    private final Provider gsonProvider;
    private final Provider notificationApiProvider;
    private final Provider notificationStoreProvider;

    /**
     * Argument order follows the NotificationInteractorImp constructor, not the order the fields
     * are declared in. Swapping two providers of different types would show up only as a cast
     * failure in get.
     */
    public NotificationInteractorImp_Factory(Provider authenticatedUserInteractorProvider,
                                             Provider contextProvider,
                                             Provider notificationApiProvider,
                                             Provider appStoreProvider,
                                             Provider notificationStoreProvider,
                                             Provider talneRoDatabaseProvider,
                                             Provider gsonProvider,
                                             Provider formatDateUseCaseProvider) {
        this.authenticatedUserInteractorProvider = authenticatedUserInteractorProvider;
        this.contextProvider = contextProvider;
        this.notificationApiProvider = notificationApiProvider;
        this.appStoreProvider = appStoreProvider;
        this.notificationStoreProvider = notificationStoreProvider;
        this.talneRoDatabaseProvider = talneRoDatabaseProvider;
        this.gsonProvider = gsonProvider;
        this.formatDateUseCaseProvider = formatDateUseCaseProvider;
    }

    /**
     * Static entry point equivalent to the constructor, taking the same arguments in the same
     * order.
     */
    public static NotificationInteractorImp_Factory create(Provider authenticatedUserInteractorProvider,
                                                           Provider contextProvider,
                                                           Provider notificationApiProvider,
                                                           Provider appStoreProvider,
                                                           Provider notificationStoreProvider,
                                                           Provider talneRoDatabaseProvider,
                                                           Provider gsonProvider,
                                                           Provider formatDateUseCaseProvider) {
        return new NotificationInteractorImp_Factory(authenticatedUserInteractorProvider, contextProvider, notificationApiProvider,
                appStoreProvider, notificationStoreProvider, talneRoDatabaseProvider, gsonProvider, formatDateUseCaseProvider);
    }

    @Override
    public NotificationInteractorImp get() {
        // Providers are queried in constructor order on every call, so a provider that creates new
        // values gives each interactor fresh dependencies.
        return newInstance((AuthenticatedUserInteractor) this.authenticatedUserInteractorProvider.get(), (Context) this.contextProvider.get(), (NotificationApi) this.notificationApiProvider.get(), (AppStore) this.appStoreProvider.get(), (NotificationStore) this.notificationStoreProvider.get(), (TalneRoDatabase) this.talneRoDatabaseProvider.get(), (Gson) this.gsonProvider.get(), (FormatDateUseCase) this.formatDateUseCaseProvider.get());
    }

    /**
     * Builds the interactor directly from ready values without touching any provider; the
     * arguments must follow the NotificationInteractorImp constructor order.
     */
    public static NotificationInteractorImp newInstance(AuthenticatedUserInteractor authenticatedUserInteractor,
                                                        Context context,
                                                        NotificationApi notificationApi,
                                                        AppStore appStore,
                                                        NotificationStore notificationStore,
                                                        TalneRoDatabase talneRoDatabase,
                                                        Gson gson,
                                                        FormatDateUseCase formatDateUseCase) {
        return new NotificationInteractorImp(authenticatedUserInteractor, context, notificationApi, appStore, notificationStore, talneRoDatabase, gson, formatDateUseCase);
    }
}
