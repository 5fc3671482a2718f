package app.factory6;

import al.a_2;

import android.content.Context;

import com.talnero.helpdesk.domain.dashboard.interactor.DashboardInteractor;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import app.dashboard.DashboardSummaryConverter;

import pd.c_2;

/**
 * Every get() builds a new DashboardSummaryPresenter. No instance is reused, so callers never
 * share presenter state.
 */
public final class ArticleListPresenterFactory implements c_2 {

    private final a_2 contextProvider;
    private final a_2 userInteractorProvider;
    private final a_2 dashboardInteractorProvider;
    private final a_2 preferencesProvider;

    /**
     * The argument order differs from the field declaration order, and create and get depend on
     * it. Passing providers in the wrong order compiles and only fails when get() casts.
     */
    public ArticleListPresenterFactory(
            a_2 userInteractorProvider,
            a_2 contextProvider,
            a_2 dashboardInteractorProvider,
            a_2 preferencesProvider) {

        this.userInteractorProvider = userInteractorProvider;
        this.contextProvider = contextProvider;
        this.dashboardInteractorProvider = dashboardInteractorProvider;
        this.preferencesProvider = preferencesProvider;
    }

    public static ArticleListPresenterFactory create(
            a_2 userInteractorProvider,
            a_2 contextProvider,
            a_2 dashboardInteractorProvider,
            a_2 preferencesProvider) {

        return new ArticleListPresenterFactory(
                userInteractorProvider,
                contextProvider,
                dashboardInteractorProvider,
                preferencesProvider);
    }

    public static DashboardSummaryPresenter createPresenter(
            UserInteractor userInteractor,
            android.content.Context context,
            DashboardInteractor dashboardInteractor,
            DashboardSummaryConverter dashboardSummaryConverter) {

        return new DashboardSummaryPresenter(
                userInteractor,
                context,
                dashboardInteractor,
                dashboardSummaryConverter);
    }

    @Override
    public DashboardSummaryPresenter get() {
        // Each provider must return exactly the type it is cast to; preferencesProvider must
        // return a DashboardSummaryConverter. Any mismatch throws ClassCastException here, not at
        // construction.
        return createPresenter(
                (UserInteractor) userInteractorProvider.get(),
                (Context) contextProvider.get(),
                (DashboardInteractor) dashboardInteractorProvider.get(),
                (DashboardSummaryConverter) preferencesProvider.get());
    }
}
