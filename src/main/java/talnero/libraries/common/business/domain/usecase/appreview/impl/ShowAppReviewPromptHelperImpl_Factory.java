/*
 * Builds ShowAppReviewPromptHelperImpl instances for Dagger from an AppReviewRepository, an
 * AppReviewHelper, an AnalyticsTracker and a coroutine dispatcher. The constructor and create
 * store four raw providers. get reads each one, casts it to its type and hands the four values to
 * newInstance, which calls the helper's constructor in that same order.
 */
package talnero.libraries.common.business.domain.usecase.appreview.impl;

import javax.inject.Provider;

import app.analytics2.AnalyticsTracker;

import talnero.libraries.common.business.data.repository.appreview.AppReviewRepository;
import talnero.libraries.common.business.domain.usecase.appreview.AppReviewHelper;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class ShowAppReviewPromptHelperImpl_Factory implements Factory {
    private final Provider analyticsProvider;
    private final Provider appReviewHelperProvider;
    private final Provider appReviewRepositoryProvider;
    private final Provider coroutineDispatcherProvider;

    /**
     * The analytics argument sits third, between the helper and the dispatcher. The field named
     * analyticsProvider feeds the AnalyticsTracker parameter.
     */
    public ShowAppReviewPromptHelperImpl_Factory(Provider appReviewRepositoryProvider, Provider appReviewHelperProvider, Provider analyticsProvider, Provider coroutineDispatcherProvider) {
        this.appReviewRepositoryProvider = appReviewRepositoryProvider;
        this.appReviewHelperProvider = appReviewHelperProvider;
        this.analyticsProvider = analyticsProvider;
        this.coroutineDispatcherProvider = coroutineDispatcherProvider;
    }

    public static ShowAppReviewPromptHelperImpl_Factory create(Provider appReviewRepositoryProvider, Provider appReviewHelperProvider, Provider analyticsProvider, Provider coroutineDispatcherProvider) {
        return new ShowAppReviewPromptHelperImpl_Factory(appReviewRepositoryProvider, appReviewHelperProvider, analyticsProvider, coroutineDispatcherProvider);
    }

    public static ShowAppReviewPromptHelperImpl newInstance(AppReviewRepository appReviewRepository, AppReviewHelper appReviewHelper, AnalyticsTracker analyticsTracker, CoroutineDispatcher coroutineDispatcher) {
        return new ShowAppReviewPromptHelperImpl(appReviewRepository, appReviewHelper, analyticsTracker, coroutineDispatcher);
    }

    @Override
    public ShowAppReviewPromptHelperImpl get() {
        // Every call reads all four providers and returns a new helper, so this factory caches
        // nothing. A provider that yields the wrong type throws ClassCastException at its cast.
        return newInstance((AppReviewRepository) this.appReviewRepositoryProvider.get(), (AppReviewHelper) this.appReviewHelperProvider.get(), (AnalyticsTracker) this.analyticsProvider.get(), (CoroutineDispatcher) this.coroutineDispatcherProvider.get());
    }
}
