/*
 * Dagger-style factory for the search presenter. It keeps one provider per constructor dependency.
 * On each get call it pulls a value from every provider and builds a fresh presenter through
 * newInstance. The raw providers are cast to their expected types at that point, so a provider of
 * the wrong type fails with ClassCastException only when get runs.
 */
package search2;

import app.analytics2.AnalyticsTracker;
import com.talnero.helpdesk.domain.search.interactor.SearchInteractor;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;
import dagger.internal.Factory;
import javax.inject.Provider;
import search.SearchModuleConverter;

public final class SearchPresenterFactory implements Factory {
    private final Provider userInteractorProvider;
    private final Provider searchInteractorProvider;
    private final Provider moduleMapperProvider;
    private final Provider analyticsProvider;

    public SearchPresenterFactory(Provider userInteractorProvider, Provider searchInteractorProvider, Provider moduleMapperProvider, Provider analyticsProvider) {
        this.userInteractorProvider = userInteractorProvider;
        this.searchInteractorProvider = searchInteractorProvider;
        this.moduleMapperProvider = moduleMapperProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static SearchPresenterFactory create(Provider userInteractorProvider, Provider searchInteractorProvider, Provider moduleMapperProvider, Provider analyticsProvider) {
        return new SearchPresenterFactory(userInteractorProvider, searchInteractorProvider, moduleMapperProvider, analyticsProvider);
    }

    /**
     * Builds a presenter from ready dependencies without going through the providers.
     */
    public static SearchPresenter newInstance(UserInteractor userInteractor, SearchInteractor searchInteractor, SearchModuleConverter searchModuleConverter, AnalyticsTracker analyticsTracker) {
        return new SearchPresenter(userInteractor, searchInteractor, searchModuleConverter, analyticsTracker);
    }

    @Override
    public SearchPresenter get() {
        return newInstance((UserInteractor) userInteractorProvider.get(), (SearchInteractor) searchInteractorProvider.get(), (SearchModuleConverter) moduleMapperProvider.get(), (AnalyticsTracker) this.analyticsProvider.get());
    }
}
