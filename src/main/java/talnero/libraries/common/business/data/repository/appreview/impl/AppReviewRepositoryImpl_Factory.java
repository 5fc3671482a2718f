/*
 * Builds AppReviewRepositoryImpl for dependency injection by pulling an AppReviewDataStore from
 * its provider and passing it to the constructor.
 */
package talnero.libraries.common.business.data.repository.appreview.impl;

import javax.inject.Provider;

import talnero.libraries.common.business.data.datasource.local.appreview.AppReviewDataStore;

import dagger.internal.Factory;

public final class AppReviewRepositoryImpl_Factory implements Factory<AppReviewRepositoryImpl> {
    private final Provider appReviewDataStoreProvider;

    @Override
    public AppReviewRepositoryImpl get() {
        // Queries the provider on every call, so each get() yields a new repository; the cast
        // fails if the provider supplies some other type.
        return newInstance((AppReviewDataStore) this.appReviewDataStoreProvider.get());
    }

    public AppReviewRepositoryImpl_Factory(Provider appReviewDataStoreProvider) {
        this.appReviewDataStoreProvider = appReviewDataStoreProvider;
    }

    public static AppReviewRepositoryImpl_Factory create(Provider appReviewDataStoreProvider) {
        return new AppReviewRepositoryImpl_Factory(appReviewDataStoreProvider);
    }

    /**
     * Static path for callers that already hold the data store.
     */
    public static AppReviewRepositoryImpl newInstance(AppReviewDataStore appReviewDataStore) {
        return new AppReviewRepositoryImpl(appReviewDataStore);
    }
}
