/*
 * Dagger factory producing an AnalyticsTracker: get() casts the provider's value to
 * UserInteractor2 and passes it to provideUserInteractor, which obtains the tracker from
 * DataModule.INSTANCE.provideAnalyticsConfig.
 */
package app.data.di;

import javax.inject.Provider;

import app.analytics2.AnalyticsTracker;

import talnero.libraries.user.domain.interactor.UserInteractor2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserInteractorFactory implements Factory<AnalyticsTracker> {
    private final Provider userInteractorProvider;

    public UserInteractorFactory(Provider userInteractorProvider) {
        this.userInteractorProvider = userInteractorProvider;
    }

    @Override
    public AnalyticsTracker get() {
        // The provider must yield a UserInteractor2; any other type throws ClassCastException
        // here.
        return provideUserInteractor((UserInteractor2) this.userInteractorProvider.get());
    }

    public static UserInteractorFactory create(Provider userInteractorProvider) {
        return new UserInteractorFactory(userInteractorProvider);
    }

    public static AnalyticsTracker provideUserInteractor(UserInteractor2 userInteractor) {
        // A null tracker from DataModule makes checkNotNull throw.
        return (AnalyticsTracker) Preconditions.checkNotNull(DataModule.INSTANCE.provideAnalyticsConfig(userInteractor));
    }
}
