/*
 * Dagger factory that produces DashboardSummaryPresenter objects. Four providers are stored when
 * the factory is made through the constructor or create. Every get call resolves all four, casts
 * each value, and hands them to createPresenter, which constructs a new presenter. Code that
 * already holds the dependencies can call the static createPresenter and skip the providers
 * entirely.
 */
package app.factory6;

import javax.inject.Provider;

import android.content.Context;

import com.talnero.helpdesk.domain.dashboard.interactor.DashboardInteractor;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import app.dashboard.DashboardSummaryConverter;

import dagger.internal.Factory;

public final class ArticleListPresenterFactory implements Factory {

    private final Provider contextProvider;
    private final Provider userInteractorProvider;
    private final Provider dashboardInteractorProvider;
    /**
     * Used as the converter source. Its value is cast to DashboardSummaryConverter in get.
     */
    private final Provider preferencesProvider;

    /**
     * The user interactor provider comes first and the context provider second, even though the
     * fields are declared with the context first.
     */
    public ArticleListPresenterFactory(
            Provider userInteractorProvider,
            Provider contextProvider,
            Provider dashboardInteractorProvider,
            Provider preferencesProvider) {

        this.userInteractorProvider = userInteractorProvider;
        this.contextProvider = contextProvider;
        this.dashboardInteractorProvider = dashboardInteractorProvider;
        this.preferencesProvider = preferencesProvider;
    }

    public static ArticleListPresenterFactory create(
            Provider userInteractorProvider,
            Provider contextProvider,
            Provider dashboardInteractorProvider,
            Provider preferencesProvider) {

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
        // The casts run in argument order. A provider yielding the wrong type throws
        // ClassCastException here, and no presenter is constructed.
        return createPresenter(
                (UserInteractor) userInteractorProvider.get(),
                (Context) contextProvider.get(),
                (DashboardInteractor) dashboardInteractorProvider.get(),
                (DashboardSummaryConverter) preferencesProvider.get());
    }
}
