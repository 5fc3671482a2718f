/*
 * Runs a paged change search for a view. showSignupMessage starts a new query at page 1, and
 * showSignupProgress asks for the next page; both push a page number into a ticker subject.
 * startTicker debounces that subject by one second and calls search on the main thread, which
 * fetches the page, maps each Change to a list item and hands the list to the view. query and page
 * are shared state, and page goes up by one after each non-empty result. attachSearchView must run
 * before either call, because it creates the ticker.
 */
package app.change.create;

import io.reactivex.disposables.Disposable;

import io.reactivex.subjects.PublishSubject;

import android.text.TextUtils;

import app.analytics2.AnalyticsTracker;

import app.change.di.ChangeItemMapper;

import app.change2.ChangeAnalyticsEvents;

import app.login.contract.SignupView;

import app.presenter.BaseAccountPresenter;

import app.presenter.ErrorView;

import app.presenter.Schedulers;

import change.ChangeListViewModel;

import com.talnero.helpdesk.domain.change.interactor.ChangeInteractor;
import com.talnero.helpdesk.domain.change.model.Change;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import java.util.List;
import java.util.concurrent.TimeUnit;

import app.logging.Logger2;

import presentation.contract.ChangeSearchView;

public class ChangeSearchPresenter extends BaseAccountPresenter implements SignupView {
    private static final String TAG = "P2.J2";

    /**
     * Set by showSignupMessage and read by search. It starts empty, so a search before any query
     * only clears the list.
     */
    private String query;
    /**
     * Next page to request. It is reset to 1 for a new query and incremented only in
     * onResultsLoaded, after a non-empty page.
     */
    private int page;
    /**
     * Created only in startTicker, and null until then.
     */
    private PublishSubject ticker;

    private ChangeInteractor changeInteractor;
    /**
     * Holds the latest search request. It is disposed before the next search starts, so results of
     * a replaced request never reach the view.
     */
    private Disposable searchDisposable;
    private ChangeItemMapper changeMapper;
    private AnalyticsTracker analytics;

    public ChangeSearchPresenter(
            UserInteractor userInteractor,
            ChangeInteractor changeInteractor,
            ChangeItemMapper changeMapper,
            AnalyticsTracker analytics
            ) {
        super(userInteractor);
        this.query = "";
        this.changeInteractor = changeInteractor;
        this.changeMapper = changeMapper;
        this.analytics = analytics;
    }

    /**
     * SignupView
     */

    @Override
    public void showSignupProgress() {
        if (view != null) {
            // Re-emits the current page, which onResultsLoaded has already moved past the last
            // loaded page. After an empty page, this asks for the same page again.
            ticker.onNext(this.page);
        }
    }

    @Override
    public void showSignupMessage(String query) {
        if (view != null) {
            analytics.setScreenName(ChangeAnalyticsEvents.searchedEvent);
            // The query is stored before the emit, so the debounced search reads the new text.
            // Page 1 makes search clear the list first.
            this.query = query;
            page = 1;
            ticker.onNext(page);
        }
    }

    @Override
    public void showSignupNavigation(ChangeListViewModel changeListViewModel) {
        if (view != null) {
            analytics.setScreenName(ChangeAnalyticsEvents.searchResultTappedEvent);
            ((ChangeSearchView) view).openChangeDetail(changeListViewModel.getDisplayId(), changeListViewModel.getHumanDisplayId());
        }
    }

    /**
     * Actions
     */

    public void startTicker() {
        ticker = PublishSubject.create();
        // debounce lets a value through only after one second with no newer value. For example,
        // calls at 0 ms and 400 ms give a single search at 1400 ms, for the newer value.
        Disposable disposable = ticker
                .debounce(1000, TimeUnit.MILLISECONDS)
                .observeOn(Schedulers.mainThreadScheduler())
                .subscribe(
                        page -> search((Integer) page),
                        exception -> logError((Throwable) exception)
                );
        // Each call creates a new subject and adds another subscription. The ticker field then
        // points at the newest subject.
        disposables.add(disposable);
    }

    private void search(int page) {
        if (view != null) {
            // Drops any request still running, so its late results cannot be mixed into the new
            // page.
            if (searchDisposable != null) {
                searchDisposable.dispose();
            }
            // Page 1 means a fresh query, so the old results are removed before the new ones
            // arrive.
            if (page == 1) {
                ((ChangeSearchView) view).clearItems();
            }
            // An empty query sends no request and just clears the list.
            if (!TextUtils.isEmpty(query)) {
                ((ChangeSearchView) view).showPageLoading(page);

                // Fetches one page, emits each Change on its own, maps each through mapToSingle,
                // and gathers the mapped items back into one list for onResultsLoaded.
                searchDisposable =
                        changeInteractor.searchChange(query, page)
                                .toObservable()
                                .flatMapIterable(
                                        result -> toIterable((List<Change>) result)
                                )
                                .flatMapSingle(
                                        result -> changeMapper.mapToSingle((Change) result)
                                )
                                .toList()
                                .compose(Schedulers.completableSchedulers())
                                .subscribe(
                                        result -> onResultsLoaded((List<ChangeListViewModel>) result),
                                        error -> onLoadError((Throwable) error)
                                );
                // Also added to disposables, next to the ticker subscription.
                disposables.add(searchDisposable);
            } else {
                ((ChangeSearchView) view).clearItems();
            }
        }
    }

    private void onResultsLoaded(List<? extends ChangeListViewModel> items) {
        if (view != null) {
            ((ChangeSearchView) view).hidePageLoading(page);
            // An empty result leaves page unchanged and calls showAllLoaded.
            if (items.size() > 0) {
                ((ChangeSearchView) view).addItems(items);
                // Moves to the next page only when items arrived. For example, page 1 with results
                // makes page 2, which the next showSignupProgress requests.
                page++;
            } else {
                ((ChangeSearchView) view).showAllLoaded();
            }
        }
    }

    private void onLoadError(Throwable throwable) {
        if (view != null) {
            ((ChangeSearchView) view).hidePageLoading(page);
            // A failure on the first page is shown as a view error, and a failure on a later page
            // as a message.
            handleError(throwable, page == 1 ? ErrorDisplay.View : ErrorDisplay.Message);
        }
    }

    /**
     * Overrides
     */

    @Override
    public void attachView(ErrorView view) {
        // Narrows the generic attach to the search view, so the ticker is also started on this
        // path.
        attachSearchView((ChangeSearchView) view);
    }

    public void attachSearchView(ChangeSearchView view) {
        super.attachView(view);

        // Started after the view is attached, since every later emission depends on the ticker
        // existing.
        startTicker();
    }

    /**
     * Helpers
     */

    private static void logError(Throwable exception) {
        // Logs ticker errors under TAG. An error ends the ticker subscription.
        Logger2.error(TAG, exception);
    }

    private static Iterable toIterable(final List change) {
        // Casts the list to Iterable without copying it, so flatMapIterable walks the same list.
        return (Iterable) change;
    }
}
