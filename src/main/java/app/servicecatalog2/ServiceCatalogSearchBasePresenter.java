/*
 * Runs debounced, paged catalog searches for a CustomerPickerView and leaves only the backend call
 * to subclasses, through searchItems. Attaching the view creates a PublishSubject of page numbers,
 * debounced by one second and observed on the main thread; query changes and next-page requests
 * emit into it. Each search cancels the previous one, maps the returned items to list view models
 * and advances currentPage when a page is non-empty.
 */
package app.servicecatalog2;

import io.reactivex.Observable;
import io.reactivex.Single;

import io.reactivex.disposables.Disposable;

import io.reactivex.subjects.PublishSubject;

import android.text.TextUtils;

import app.analytics2.AnalyticsTracker;
import app.customer.view2.CustomerPickerView;
import app.logging.Logger2;
import app.presenter.BaseAccountPresenter;
import app.presenter.ErrorView;
import app.presenter.Schedulers;
import app.servicecatalog.contract.ServiceCatalogSearchContract;
import app.servicecatalog.viewmodel.ServiceCatalogListItemViewModel;

import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import talnero.libraries.ticket.lib.data.model.servicecatalog.ServiceCatalogItem;

import servicecatalog.mapper.ItemMapper;

import ticketfields.TicketFieldsEvent;

import java.util.List;
import java.util.concurrent.TimeUnit;

public abstract class ServiceCatalogSearchBasePresenter extends BaseAccountPresenter implements ServiceCatalogSearchContract {

    private static final String TAG = "n4.w0";

    private ItemMapper itemMapper;
    private AnalyticsTracker analyticsTracker;
    /**
     * Starts empty, so a search that runs before any query change clears the list instead of
     * calling searchItems.
     */
    private String query = "";
    private int currentPage;

    private PublishSubject queryDebounceSubject;
    private Disposable searchDisposable;

    public ServiceCatalogSearchBasePresenter(UserInteractor userInteractor, ItemMapper itemMapper,
        AnalyticsTracker analyticsTracker) {
        super(userInteractor);
        this.itemMapper = itemMapper;
        this.analyticsTracker = analyticsTracker;
    }

    /**
     * Must return a Single whose value is a List of ServiceCatalogItem, because each element is
     * cast to that type before mapping.
     */
    protected abstract Single searchItems(String query, int page);

    public void startDebouncedSearch() {
        queryDebounceSubject = PublishSubject.create();
        // Only the last emission in each one-second quiet window gets through, e.g. three
        // keystrokes 200 ms apart give one search a second after the last one. Page requests from
        // loadNextPage go through the same delay.
        Disposable subscription = queryDebounceSubject.debounce(1000L, TimeUnit.MILLISECONDS)
            .observeOn(Schedulers.mainThreadScheduler())
            .subscribe(r -> performSearch((Integer) r), e -> logError((Throwable) e));
        disposables.add(subscription);
    }

    public void attachSearchView(CustomerPickerView view) {
        super.attachView(view);
        startDebouncedSearch();
    }

    /**
     * The query field is read when the debounced event arrives, so the latest text is searched.
     * Page 1 clears the list even when the query is empty.
     */
    private void performSearch(int page) {
        if (this.view != null) {
            if (searchDisposable != null) {
                searchDisposable.dispose();
            }

            if (page == 1) {
                ((CustomerPickerView) this.view).clearItems();
            }

            if (!TextUtils.isEmpty(query)) {
                ((CustomerPickerView) this.view).showPageLoading(page);

                Observable source = searchItems(query, page).toObservable()
                    .flatMapIterable(items -> toIterable((List) items));

                Disposable subscription = source
                    .flatMapSingle(item -> itemMapper.map((ServiceCatalogItem) item))
                    .toList()
                    .compose(Schedulers.completableSchedulers())
                    .subscribe(items -> showSearchResults((List<ServiceCatalogListItemViewModel>) items), e -> showSearchError((Throwable)e));

                searchDisposable = subscription;

                disposables.add(subscription);

            } else {
                ((CustomerPickerView) this.view).clearItems();
            }
        }
    }

    @Override
    public void attachView(ErrorView view) {
        attachSearchView((CustomerPickerView) view);
    }

    /**
     * Stores the query and restarts from page 1, emitting into the subject that attachSearchView
     * created.
     */
    @Override
    public void onSearchQueryChanged(String query) {
        if (this.view != null) {
            analyticsTracker.setScreenName(TicketFieldsEvent.SEARCH_PERFORMED);

            this.query = query;
            currentPage = 1;
            queryDebounceSubject.onNext(currentPage);
        }
    }

    @Override
    public void loadNextPage() {
        if (this.view != null) {
            queryDebounceSubject.onNext(currentPage);
        }
    }

    @Override
    public void onItemClicked(ServiceCatalogListItemViewModel item) {
        if (this.view != null) {
            analyticsTracker.setScreenName(TicketFieldsEvent.SEARCH_RESULT_CLICKED);

            CustomerPickerView customerPickerView = (CustomerPickerView) this.view;

            customerPickerView.openItem(item.getDisplayId(), userInteractor.isHybridWeb(), item.getId());
        }
    }

    /**
     * A non-empty result is appended and moves currentPage forward by one; an empty result marks
     * everything as loaded.
     */
    private void showSearchResults(List<ServiceCatalogListItemViewModel> items) {
        if (this.view != null) {
            ((CustomerPickerView) this.view).hidePageLoading(currentPage);
            if (items.size() > 0) {
                ((CustomerPickerView) this.view).addItems(items);
                currentPage += 1;
            } else {
                ((CustomerPickerView) this.view).showAllLoaded();
            }
        }
    }

    private void showSearchError(Throwable throwable) {
        if (this.view != null) {
            ((CustomerPickerView) this.view).hidePageLoading(currentPage);
            // A failure on the first page replaces the results area; on later pages a message
            // appears and the earlier pages stay.
            handleError(throwable, currentPage == 1 ? ErrorDisplay.View : ErrorDisplay.Message);
        }
    }

    private static Iterable toIterable(List list) {
        return list;
    }

    private static void logError(Throwable e) {
        Logger2.error(TAG, e);
    }
}
