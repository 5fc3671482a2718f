/*
 * Loads the available search modules, converts each into a view model and pushes the list to the
 * attached view. It also reports page changes to analytics. onRetry starts the load, and
 * onSearchResults stores the list so onPageChanged can look up a page's index. Until a list has
 * been stored, page changes are ignored.
 */
package search2;

import app.analytics2.AnalyticsTracker;
import app.presenter.BaseAccountPresenter;
import app.presenter.Schedulers;
import app.search.SearchArgs;
import com.talnero.helpdesk.domain.search.interactor.SearchInteractor;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;
import listeners.ListCallback;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import search.SearchModuleConverter;
import com.talnero.helpdesk.domain.search.model.SearchModules;
import timeentry.listener.TimeEntryPageListener;

import java.util.List;
import java.util.Set;

public class SearchPresenter extends BaseAccountPresenter implements TimeEntryPageListener {
    private SearchInteractor searchInteractor;
    private SearchModuleConverter moduleMapper;
    private AnalyticsTracker analytics;
    private List searchResults;

    public SearchPresenter(UserInteractor user, SearchInteractor interactor, SearchModuleConverter moduleMapper, AnalyticsTracker analyticsTracker) {
        super(user);
        this.searchInteractor = interactor;
        this.moduleMapper = moduleMapper;
        this.analytics = analyticsTracker;
    }

    /**
     * The upcast lets the set fit the function type that flatMapIterable expects.
     */
    private static Iterable<SearchModules> toIterable(Set<SearchModules> set) {
        return set;
    }

    private void onSearchError(Throwable e) {
        if (view != null) {
            handleError(e, ErrorDisplay.Message);
        }
    }

    /**
     * When no view is attached, results are dropped rather than stored, so later page changes
     * still see the previous list.
     */
    private void onSearchResults(List viewModels) {
        if (view != null) {
            searchResults = viewModels;
            ((ListCallback) view).onItemsUpdated(viewModels);
        }
    }

    @Override
    public void onRetry() {
        Observable<SearchModules> modulesSingle = searchInteractor.getSearchModulesList()
                .toObservable()
                .flatMapIterable(SearchPresenter::toIterable);

        // flatMapSingle lets conversions finish in any order, so the collected list follows
        // completion order, not set order. Any single conversion failure ends the whole chain in
        // onSearchError.
        Disposable subscription = modulesSingle.flatMapSingle(moduleMapper::convertModuleAsync)
                .toList()
                .compose(Schedulers.completableSchedulers())
                .subscribe(viewModels -> onSearchResults(viewModels), e -> onSearchError(e));

        disposables.add(subscription);
    }

    @Override
    public void onPageChanged(int position) {
        if (searchResults != null) {
            // indexOf returns -1 when the constant is not in the list, so no non-negative page
            // position matches in that case.
            if (searchResults.indexOf(SearchArgs.Module.ARCHIVED_TICKETS) == position) {
                analytics.setScreenName("Search screen- Searched- Archived ticket");
            }
        }
    }
}
