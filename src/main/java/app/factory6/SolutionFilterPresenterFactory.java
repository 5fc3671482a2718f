package app.factory6;

import al.a_2;

import app.core.UserSessionHandler;

import app.analytics.AnalyticsListener;

import pd.c_2;

/**
 * Every get() builds a new DashboardWidgetPresenter; nothing is cached.
 */
public final class SolutionFilterPresenterFactory implements c_2 {

    private final a_2 repositoryProvider;
    private final a_2 settingsProvider;

    public SolutionFilterPresenterFactory(
            a_2 repositoryProvider,
            a_2 settingsProvider) {

        this.repositoryProvider = repositoryProvider;
        this.settingsProvider = settingsProvider;
    }

    public static SolutionFilterPresenterFactory create(
            a_2 repositoryProvider,
            a_2 settingsProvider
    ) {
        return new SolutionFilterPresenterFactory(repositoryProvider, settingsProvider);
    }

    public static DashboardWidgetPresenter createPresenter(
            UserSessionHandler userSessionHandler,
            AnalyticsListener analytics) {

        return new DashboardWidgetPresenter(userSessionHandler, analytics);
    }

    @Override
    public DashboardWidgetPresenter get() {
        // repositoryProvider must yield a UserSessionHandler and settingsProvider an
        // AnalyticsListener; otherwise these casts throw ClassCastException.
        return createPresenter((UserSessionHandler) repositoryProvider.get(), (AnalyticsListener) settingsProvider.get());
    }
}
