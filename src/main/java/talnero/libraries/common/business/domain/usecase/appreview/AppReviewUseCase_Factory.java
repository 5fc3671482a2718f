/*
 * Supplies AppReviewUseCase instances to Dagger from four providers: an AppReviewRepository, an
 * AppReviewHelper, an EventBus and a coroutine dispatcher. The constructor and create store the
 * providers. get pulls one value from each, and newInstance passes them to the use case
 * constructor in the same order.
 */
package talnero.libraries.common.business.domain.usecase.appreview;

import javax.inject.Provider;

import talnero.libraries.common.business.data.repository.appreview.AppReviewRepository;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

import org.greenrobot.eventbus.EventBus;

public final class AppReviewUseCase_Factory implements Factory {
    private final Provider appReviewHelperProvider;
    private final Provider appReviewRepositoryProvider;
    private final Provider coroutineDispatcherProvider;
    private final Provider eventBusProvider;

    /**
     * The parameter order is repository, helper, event bus, dispatcher, matching newInstance.
     * Because the providers are raw, a swapped argument is caught only by the casts in get.
     */
    public AppReviewUseCase_Factory(Provider appReviewRepositoryProvider, Provider appReviewHelperProvider, Provider eventBusProvider, Provider coroutineDispatcherProvider) {
        this.appReviewRepositoryProvider = appReviewRepositoryProvider;
        this.appReviewHelperProvider = appReviewHelperProvider;
        this.eventBusProvider = eventBusProvider;
        this.coroutineDispatcherProvider = coroutineDispatcherProvider;
    }

    public static AppReviewUseCase_Factory create(Provider appReviewRepositoryProvider, Provider appReviewHelperProvider, Provider eventBusProvider, Provider coroutineDispatcherProvider) {
        return new AppReviewUseCase_Factory(appReviewRepositoryProvider, appReviewHelperProvider, eventBusProvider, coroutineDispatcherProvider);
    }

    public static AppReviewUseCase newInstance(AppReviewRepository appReviewRepository, AppReviewHelper appReviewHelper, EventBus eventBus, CoroutineDispatcher coroutineDispatcher) {
        return new AppReviewUseCase(appReviewRepository, appReviewHelper, eventBus, coroutineDispatcher);
    }

    @Override
    public AppReviewUseCase get() {
        // Each call builds a new AppReviewUseCase from fresh reads of all four providers.
        return newInstance((AppReviewRepository) this.appReviewRepositoryProvider.get(), (AppReviewHelper) this.appReviewHelperProvider.get(), (EventBus) this.eventBusProvider.get(), (CoroutineDispatcher) this.coroutineDispatcherProvider.get());
    }
}
