/*
 * Builds DashboardWidgetPresenter objects for Dagger from two providers: repositoryProvider
 * supplies the UserSessionHandler and settingsProvider the AnalyticsTracker. Each get call
 * resolves both providers again and constructs a new presenter. createPresenter takes
 * already-resolved values directly.
 */
package app.factory6;

import javax.inject.Provider;

import app.core.UserSessionHandler;

import app.analytics2.AnalyticsTracker;

import dagger.internal.Factory;

public final class SolutionFilterPresenterFactory implements Factory {

    private final Provider repositoryProvider;
    private final Provider settingsProvider;

    public SolutionFilterPresenterFactory(
            Provider repositoryProvider,
            Provider settingsProvider) {

        this.repositoryProvider = repositoryProvider;
        this.settingsProvider = settingsProvider;
    }

    /**
     * Only forwards to the constructor. The first provider becomes repositoryProvider and the
     * second settingsProvider.
     */
    public static SolutionFilterPresenterFactory create(
            Provider repositoryProvider,
            Provider settingsProvider
    ) {
        return new SolutionFilterPresenterFactory(repositoryProvider, settingsProvider);
    }

    public static DashboardWidgetPresenter createPresenter(
            UserSessionHandler userSessionHandler,
            AnalyticsTracker analytics) {

        return new DashboardWidgetPresenter(userSessionHandler, analytics);
    }

    @Override
    public DashboardWidgetPresenter get() {
        // repositoryProvider must yield a UserSessionHandler and settingsProvider an
        // AnalyticsTracker; otherwise these casts throw ClassCastException.
        return createPresenter((UserSessionHandler) repositoryProvider.get(), (AnalyticsTracker) settingsProvider.get());
    }
}
