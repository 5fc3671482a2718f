/*
 * Creates FlutterAppReviewServiceImpl instances for Dagger, each wrapping one AppReviewUseCase
 * read from the single stored provider. get delegates to newInstance, which can also be called
 * directly without a provider.
 */
package talnero.libraries.common.business.domain.usecase.appreview.impl;

import javax.inject.Provider;

import talnero.libraries.common.business.domain.usecase.appreview.AppReviewUseCase;

import dagger.internal.Factory;

public final class FlutterAppReviewServiceImpl_Factory implements Factory {
    private final Provider appReviewUseCaseProvider;

    public FlutterAppReviewServiceImpl_Factory(Provider appReviewUseCaseProvider) {
        this.appReviewUseCaseProvider = appReviewUseCaseProvider;
    }

    public static FlutterAppReviewServiceImpl_Factory create(Provider appReviewUseCaseProvider) {
        return new FlutterAppReviewServiceImpl_Factory(appReviewUseCaseProvider);
    }

    public static FlutterAppReviewServiceImpl newInstance(AppReviewUseCase appReviewUseCase) {
        return new FlutterAppReviewServiceImpl(appReviewUseCase);
    }

    @Override
    public FlutterAppReviewServiceImpl get() {
        // If the provider returns anything other than an AppReviewUseCase, this line fails with
        // ClassCastException, because the field is a raw Provider.
        return newInstance((AppReviewUseCase) this.appReviewUseCaseProvider.get());
    }
}
