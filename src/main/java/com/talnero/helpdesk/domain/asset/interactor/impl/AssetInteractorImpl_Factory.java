/*
 * Dagger factory that builds AssetInteractorImpl from four providers. Each get() call asks every
 * provider for a value, casts it from the raw Provider type and passes it to newInstance in the
 * constructor's order. Whether two calls share dependencies depends only on what the providers
 * return.
 */
package com.talnero.helpdesk.domain.asset.interactor.impl;

import javax.inject.Provider;

import com.talnero.helpdesk.data.asset.AssetApi;
import com.talnero.helpdesk.data.common.AppStore;

import talnero.libraries.common.business.domain.usecase.appreview.AppReviewUseCase;
import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor;

import dagger.internal.Factory;

public final class AssetInteractorImpl_Factory implements Factory {
    /**
     * The providers are raw types, so get() casts each value to the type the constructor expects.
     */
    private final Provider assetApiProvider;
    private final Provider appReviewUseCaseProvider;
    private final Provider authenticatedUserInteractorProvider;
    private final Provider appStoreProvider;

    /**
     * Parameter order matches the AssetInteractorImpl constructor: user interactor, API, store,
     * review use case.
     */
    public AssetInteractorImpl_Factory(Provider authenticatedUserInteractorProvider, Provider assetApiProvider, Provider appStoreProvider, Provider appReviewUseCaseProvider) {
        this.authenticatedUserInteractorProvider = authenticatedUserInteractorProvider;
        this.assetApiProvider = assetApiProvider;
        this.appStoreProvider = appStoreProvider;
        this.appReviewUseCaseProvider = appReviewUseCaseProvider;
    }

    public static AssetInteractorImpl_Factory create(Provider authenticatedUserInteractorProvider, Provider assetApiProvider, Provider appStoreProvider, Provider appReviewUseCaseProvider) {
        return new AssetInteractorImpl_Factory(authenticatedUserInteractorProvider, assetApiProvider, appStoreProvider, appReviewUseCaseProvider);
    }

    /**
     * Builds the interactor directly from ready values, with no providers involved.
     */
    public static AssetInteractorImpl newInstance(AuthenticatedUserInteractor authenticatedUserInteractor, AssetApi assetApi, AppStore appStore, AppReviewUseCase appReviewUseCase) {
        return new AssetInteractorImpl(authenticatedUserInteractor, assetApi, appStore, appReviewUseCase);
    }

    @Override
    public AssetInteractorImpl get() {
        // Each call creates a new AssetInteractorImpl; no instance is cached here.
        return newInstance((AuthenticatedUserInteractor) this.authenticatedUserInteractorProvider.get(), (AssetApi) this.assetApiProvider.get(), (AppStore) this.appStoreProvider.get(), (AppReviewUseCase) this.appReviewUseCaseProvider.get());
    }
}
