package com.talnero.helpdesk.domain.asset.interactor.impl;

import al.a_2;

import com.talnero.helpdesk.data.asset.AssetApi;
import com.talnero.helpdesk.data.common.AppStore;

import talnero.libraries.common.business.domain.usecase.appreview.AppReviewUseCase;
import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor;

import pd.c_2;

/**
 * Holds one provider per constructor dependency. Each get() builds a fresh AssetInteractorImpl;
 * nothing is cached here.
 */
public final class AssetInteractorImpl_Factory implements c_2 {
    private final a_2 assetApiProvider;
    private final a_2 appReviewUseCaseProvider;
    private final a_2 authenticatedUserInteractorProvider;
    private final a_2 appStoreProvider;

    /**
     * Argument order matches the AssetInteractorImpl constructor, not the field declaration order.
     * Keep both in step when adding a dependency.
     */
    public AssetInteractorImpl_Factory(a_2 authenticatedUserInteractorProvider, a_2 assetApiProvider, a_2 appStoreProvider, a_2 appReviewUseCaseProvider) {
        this.authenticatedUserInteractorProvider = authenticatedUserInteractorProvider;
        this.assetApiProvider = assetApiProvider;
        this.appStoreProvider = appStoreProvider;
        this.appReviewUseCaseProvider = appReviewUseCaseProvider;
    }

    public static AssetInteractorImpl_Factory create(a_2 authenticatedUserInteractorProvider, a_2 assetApiProvider, a_2 appStoreProvider, a_2 appReviewUseCaseProvider) {
        return new AssetInteractorImpl_Factory(authenticatedUserInteractorProvider, assetApiProvider, appStoreProvider, appReviewUseCaseProvider);
    }

    public static AssetInteractorImpl newInstance(AuthenticatedUserInteractor authenticatedUserInteractor, AssetApi assetApi, AppStore appStore, AppReviewUseCase appReviewUseCase) {
        return new AssetInteractorImpl(authenticatedUserInteractor, assetApi, appStore, appReviewUseCase);
    }

    @Override
    public AssetInteractorImpl get() {
        // The providers are untyped, so a provider bound to the wrong type fails here with
        // ClassCastException, not at construction.
        return newInstance((AuthenticatedUserInteractor) this.authenticatedUserInteractorProvider.get(), (AssetApi) this.assetApiProvider.get(), (AppStore) this.appStoreProvider.get(), (AppReviewUseCase) this.appReviewUseCaseProvider.get());
    }
}
