package app.factory6;

import al.a_2;

import android.content.Context;

import com.talnero.helpdesk.domain.dashboard.interactor.DashboardInteractor;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import app.dashboard.DashboardSummaryConverter;

import pd.c_2;

/**
 * Every get() builds a new AgentDashboardPresenter. Nothing is cached, so each caller gets its own
 * instance with dependencies freshly pulled from the providers.
 */
public final class ArticleDetailPresenterFactory implements c_2 {

    private final a_2 contextProvider;
    private final a_2 userInteractorProvider;
    private final a_2 dashboardInteractorProvider;
    private final a_2 preferencesProvider;

    /**
     * Parameter order is user interactor, context, dashboard interactor, then preferencesProvider.
     * Swapping two providers still compiles and only fails at runtime, as a ClassCastException in
     * get().
     */
    public ArticleDetailPresenterFactory(
            a_2 userInteractorProvider,
            a_2 contextProvider,
            a_2 dashboardInteractorProvider,
            a_2 preferencesProvider) {

        this.userInteractorProvider = userInteractorProvider;
        this.contextProvider = contextProvider;
        this.dashboardInteractorProvider = dashboardInteractorProvider;
        this.preferencesProvider = preferencesProvider;
    }

    public static ArticleDetailPresenterFactory create(
            a_2 userInteractorProvider,
            a_2 contextProvider,
            a_2 dashboardInteractorProvider,
            a_2 preferencesProvider) {

        return new ArticleDetailPresenterFactory(
                userInteractorProvider,
                contextProvider,
                dashboardInteractorProvider,
                preferencesProvider);
    }

    public static AgentDashboardPresenter createPresenter(
            UserInteractor userInteractor,
            android.content.Context context,
            DashboardInteractor dashboardInteractor,
            DashboardSummaryConverter dashboardSummaryConverter) {

        return new AgentDashboardPresenter(
                userInteractor,
                context,
                dashboardInteractor,
                dashboardSummaryConverter);
    }

    @Override
    public AgentDashboardPresenter get() {
        // preferencesProvider must yield a DashboardSummaryConverter. Each cast throws
        // ClassCastException if its provider returns another type.
        return createPresenter(
                (UserInteractor) userInteractorProvider.get(),
                (Context) contextProvider.get(),
                (DashboardInteractor) dashboardInteractorProvider.get(),
                (DashboardSummaryConverter) preferencesProvider.get());
    }
}
