/*
 * Builds AgentDashboardPresenter objects for Dagger. The constructor or create captures four
 * Provider fields once. Each get call pulls one value from every provider, casts it to the
 * parameter type createPresenter expects, and passes it on. createPresenter can also be called
 * directly with resolved dependencies, bypassing the providers. Each get call constructs a new
 * presenter, and nothing is cached here.
 */
package app.factory6;

import javax.inject.Provider;

import android.content.Context;

import com.talnero.helpdesk.domain.dashboard.interactor.DashboardInteractor;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import app.dashboard.DashboardSummaryConverter;

import dagger.internal.Factory;

public final class ArticleDetailPresenterFactory implements Factory {

    private final Provider contextProvider;
    private final Provider userInteractorProvider;
    private final Provider dashboardInteractorProvider;
    /**
     * Supplies the fourth presenter argument. get casts its value to DashboardSummaryConverter, so
     * it has to hold that type.
     */
    private final Provider preferencesProvider;

    /**
     * The parameter order differs from the field declaration order. Callers pass the user
     * interactor provider first and the context provider second.
     */
    public ArticleDetailPresenterFactory(
            Provider userInteractorProvider,
            Provider contextProvider,
            Provider dashboardInteractorProvider,
            Provider preferencesProvider) {

        this.userInteractorProvider = userInteractorProvider;
        this.contextProvider = contextProvider;
        this.dashboardInteractorProvider = dashboardInteractorProvider;
        this.preferencesProvider = preferencesProvider;
    }

    public static ArticleDetailPresenterFactory create(
            Provider userInteractorProvider,
            Provider contextProvider,
            Provider dashboardInteractorProvider,
            Provider preferencesProvider) {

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
        // The providers are read in argument order: user interactor, context, dashboard
        // interactor, converter. A wrong-typed value fails its cast with ClassCastException before
        // any presenter is built.
        return createPresenter(
                (UserInteractor) userInteractorProvider.get(),
                (Context) contextProvider.get(),
                (DashboardInteractor) dashboardInteractorProvider.get(),
                (DashboardSummaryConverter) preferencesProvider.get());
    }
}
