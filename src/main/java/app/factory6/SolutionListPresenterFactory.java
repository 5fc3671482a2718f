/*
 * Dagger factory for DashboardDataPresenter. The four providers given to the constructor or create
 * are kept for the factory's lifetime. Each get call resolves every provider, casts the values to
 * the types createPresenter needs, and returns a newly constructed presenter. The static
 * createPresenter builds one directly from resolved dependencies.
 */
package app.factory6;

import javax.inject.Provider;

import android.content.Context;

import com.talnero.helpdesk.domain.dashboard.interactor.DashboardInteractor;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import app.dashboard.DashboardSummaryConverter;

import dagger.internal.Factory;

public final class SolutionListPresenterFactory implements Factory {

    private final Provider contextProvider;
    private final Provider userInteractorProvider;
    private final Provider dashboardInteractorProvider;
    /**
     * Provides the last presenter argument, which get casts to DashboardSummaryConverter.
     */
    private final Provider preferencesProvider;

    /**
     * The argument order is user interactor, context, dashboard interactor, converter, which is
     * not the order the fields are declared in.
     */
    public SolutionListPresenterFactory(
            Provider userInteractorProvider,
            Provider contextProvider,
            Provider dashboardInteractorProvider,
            Provider preferencesProvider) {

        this.userInteractorProvider = userInteractorProvider;
        this.contextProvider = contextProvider;
        this.dashboardInteractorProvider = dashboardInteractorProvider;
        this.preferencesProvider = preferencesProvider;
    }

    public static SolutionListPresenterFactory create(
            Provider userInteractorProvider,
            Provider contextProvider,
            Provider dashboardInteractorProvider,
            Provider preferencesProvider) {

        return new SolutionListPresenterFactory(
                userInteractorProvider,
                contextProvider,
                dashboardInteractorProvider,
                preferencesProvider);
    }

    public static DashboardDataPresenter createPresenter(
            UserInteractor userInteractor,
            android.content.Context context,
            DashboardInteractor dashboardInteractor,
            DashboardSummaryConverter dashboardSummaryConverter) {

        return new DashboardDataPresenter(
                userInteractor,
                context,
                dashboardInteractor,
                dashboardSummaryConverter);
    }

    @Override
    public DashboardDataPresenter get() {
        // Each call reads all four providers afresh. A value of the wrong type fails its cast with
        // ClassCastException before the presenter exists.
        return createPresenter(
                (UserInteractor) userInteractorProvider.get(),
                (Context) contextProvider.get(),
                (DashboardInteractor) dashboardInteractorProvider.get(),
                (DashboardSummaryConverter) preferencesProvider.get());
    }
}
