/*
 * Runs a debounced, paged ticket search and shows the results in a TicketSearchView. search()
 * stores the query, resets to page 1 and pushes the page into searchDebouncer, and loadNextPage()
 * pushes the current page. After a quiet second, the page reaches performSearch on the main
 * thread. performSearch cancels any earlier request, asks the subclass's buildSearchRequest for
 * that page, converts each Ticket with ticketMapper, and passes the list to handleSearchResults or
 * handleSearchError. searchDebouncer exists only after attachSearchView has set the view and
 * called startDebouncedSearch.
 */
package app.ticket.presenter;

import io.reactivex.Observable;
import io.reactivex.Single;

import io.reactivex.disposables.Disposable;

import app.analytics2.AnalyticsTracker;

import app.presenter.BaseAccountPresenter;
import app.presenter.ErrorView;
import app.presenter.Schedulers;

import app.ticket.detail.TicketSearchView;

import app.ui.SettingsView;

import app.ticket.mapper.TicketListItemConverter;

import io.reactivex.subjects.PublishSubject;

import android.text.TextUtils;

import com.talnero.helpdesk.domain.ticket.interactor.TicketInteractor;
import com.talnero.helpdesk.domain.ticket.model.Ticket;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import java.util.List;
import java.util.concurrent.TimeUnit;

import app.logging.Logger2;

import ticket.viewmodel.TicketListItemViewModel;

public abstract class SearchPresenter extends BaseAccountPresenter implements SettingsView {

    /**
     * Tag that logError writes under.
     */
    private static final String TAG = "S4.P";

    protected TicketInteractor ticketInteractor;

    /**
     * Next page to fetch. search sets it to 1, and handleSearchResults adds one only after a
     * non-empty page. Example: search, then 20 results, gives 2, so loadNextPage pushes 2.
     */
    private int currentPage;
    /**
     * Starts empty, so a performSearch before any search() only clears the list and sends no
     * request.
     */
    private String searchQuery = "";
    /**
     * Holds the in-flight request so the next performSearch can dispose it, and results for an
     * older page or query never reach the handlers.
     */
    private Disposable searchDisposable;
    private AnalyticsTracker analyticsTracker;
    private boolean fromSearchScreen;
    /**
     * Stays null until startDebouncedSearch creates it.
     */
    private PublishSubject<Integer> searchDebouncer;
    private TicketListItemConverter ticketMapper;

    public SearchPresenter(UserInteractor userInteractor, TicketInteractor ticketInteractor, AnalyticsTracker analyticsTracker, TicketListItemConverter ticketMapper, boolean fromSearchScreen) {
        super(userInteractor);
        this.ticketInteractor = ticketInteractor;
        this.ticketMapper = ticketMapper;
        this.analyticsTracker = analyticsTracker;
        this.fromSearchScreen = fromSearchScreen;
    }

    @Override
    public void search(String query) {
        if (view != null) {
            analyticsTracker.setScreenName("Ticket searched");
            searchQuery = query;
            currentPage = 1;
            // Debounce emits only the last value in each window, so quick typing produces a single
            // page-1 request for the final query.
            searchDebouncer.onNext(1);
        }
    }

    @Override
    public void openTicket(TicketListItemViewModel option) {
        if (view != null) {
            analyticsTracker.setScreenName("Ticket search result tapped");
            ((TicketSearchView) view).showTicket(option.getDisplayId());
            if (fromSearchScreen) {
                analyticsTracker.setScreenName("Search screen- Viewed- Ticket detail screen");
            }
        }
    }

    @Override
    public void loadNextPage() {
        if (view != null) {
            // If the last page came back empty, currentPage was not advanced, so the same page is
            // requested again.
            searchDebouncer.onNext(currentPage);
        }
    }

    private void performSearch(final int page) {
        if (view != null) {
            if (searchDisposable != null) {
                searchDisposable.dispose();
            }

            // A first page starts a new result list, so rows from the earlier query are removed
            // before loading.
            if (page == 1) {
                ((TicketSearchView) view).clearItems();
            }

            // An empty query sends no request and only clears the list.
            if (!TextUtils.isEmpty(searchQuery)) {
                ((TicketSearchView) view).showLoading(page);
                // Flattens the returned page list into single tickets so each can be converted
                // separately.
                Observable<Ticket> tq = buildSearchRequest(searchQuery, page, fromSearchScreen).toObservable().flatMapIterable(res -> res);
                // The converted models are gathered back into one list. If any conversion fails,
                // the whole page goes to handleSearchError instead.
                searchDisposable = tq.flatMapSingle(res -> this.ticketMapper.toSingle(res)).toList().compose(Schedulers.completableSchedulers()).subscribe(response -> handleSearchResults(response), response -> handleSearchError(response));
                disposables.add(searchDisposable);


            } else {
                ((TicketSearchView) view).clearItems();
            }

        }
    }

    /**
     * Subclasses supply the request for one page of results for the query. An empty list is shown
     * as no results.
     */
    protected abstract Single<List<Ticket>> buildSearchRequest(String query, int page, boolean fromSearchScreen);

    @Override
    public void attachView(ErrorView view) {
        // Casts to TicketSearchView, so any other view type throws ClassCastException.
        attachSearchView((TicketSearchView) view);
    }

    public void startDebouncedSearch() {
        // Each call replaces the subject, so later pages are pushed only to the newest
        // subscription.
        searchDebouncer = PublishSubject.create();
        // Page numbers pushed with searchDebouncer.onNext reach performSearch here. The window passed
        // is 1000 ms. Errors are only logged under TAG.
        Disposable disposable = searchDebouncer.debounce(1000, TimeUnit.MILLISECONDS).observeOn(Schedulers.mainThreadScheduler()).subscribe(page -> {
            performSearch(page);
        }, error -> logError(error));
        disposables.add(disposable);
    }

    public void attachSearchView(TicketSearchView view) {
        // The view must be set first, because search and loadNextPage do nothing while view is
        // null.
        super.attachView(view);
        startDebouncedSearch();
    }

    private void handleSearchResults(List<TicketListItemViewModel> response) {
        if (view != null) {
            ((TicketSearchView) view).hideLoading(currentPage);
            // An empty page calls showNoResults on any page number and leaves currentPage
            // unchanged.
            if (response.size() > 0) {
                ((TicketSearchView) view).showResults(response);
                currentPage += 1;
            } else {
                ((TicketSearchView) view).showNoResults();
            }
        }
    }

    private void handleSearchError(Throwable error) {
        if (view != null) {
            ((TicketSearchView) view).hideLoading(currentPage);
            // A failed first page shows the error in place of the list. A later page shows it as a
            // message and keeps the rows already loaded.
            ErrorDisplay display = currentPage == 1 ?
                    ErrorDisplay.View : ErrorDisplay.Message;
            handleError(error, display);
        }
    }

    private static void logError(Throwable error) {
        Logger2.error(TAG, error);
    }
}
