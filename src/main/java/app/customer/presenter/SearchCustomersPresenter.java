/*
 * Runs a paged customer search for an OptionListView through a debounced stream of page numbers.
 * bindView attaches the view and creates pageSubject. onQueryChanged then emits page 1 and onPause
 * emits the current page. After 1000 ms without a newer emission, search() runs on the main thread
 * and fetches that page. It converts each Customer to a CustomerItem and hands the list to
 * onSearchResults, which appends the items and advances page.
 */
package app.customer.presenter;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import android.text.TextUtils;

import app.analytics2.AnalyticsTracker;
import app.analytics3.AnalyticsEvents;
import app.customer3.CustomerConverter;
import app.presenter.BaseAccountPresenter;
import app.presenter.ErrorView;
import app.presenter.Schedulers;
import app.view5.OptionListView;

import com.talnero.helpdesk.domain.customers.interactor.CustomerInteractor;
import com.talnero.helpdesk.domain.customers.model.Customer;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import java.util.List;
import java.util.concurrent.TimeUnit;

import app.logging.Logger2;

import app.customer.model.CustomerItem;

import contract.CustomerSearchPresenter;

import io.reactivex.subjects.PublishSubject;

public class SearchCustomersPresenter extends BaseAccountPresenter implements CustomerSearchPresenter {
    public static final String TAG = "q3.k";

    private CustomerInteractor customerInteractor;
    private CustomerConverter customerMapper;
    private Disposable searchSubscription;
    private String query = "";
    /**
     * The next page to request; it is reset to 1 for each new query and advanced only when a page
     * returns items.
     */
    private int page;

    private PublishSubject<Integer> pageSubject;

    private AnalyticsTracker tracker;

    public SearchCustomersPresenter(UserInteractor interactor, CustomerInteractor customerInteractor, AnalyticsTracker tracker, CustomerConverter customerMapper) {
        super(interactor);
        this.customerInteractor = customerInteractor;
        this.customerMapper = customerMapper;
        this.tracker = tracker;
    }

    private void onSearchError(Throwable throwable) {
        if (null == view) return;
        ((OptionListView) view).hidePageLoading(page);
        // A failure on the first page is shown as a view-level error; later pages report it as a
        // message and keep the items already shown.
        handleError(throwable, page == 1 ? ErrorDisplay.View : ErrorDisplay.Message);
    }

    private void onSearchResults(List<CustomerItem> customerItems) {
        if (null == view) return;
        ((OptionListView) view).hidePageLoading(page);
        if (null != customerItems) {
            // An empty page leaves page unchanged and marks the list fully loaded; a null list
            // changes nothing.
            if (customerItems.size() > 0) {
                ((OptionListView) view).addItems(customerItems);
                page++;
            } else {
                ((OptionListView) view).showAllLoaded();
            }
        }
    }


    private void search(int pageNumber) {
        if (null == view) return;
        // Disposing the previous request first keeps an earlier, slower response from adding its
        // items after a newer search starts.
        if (null != searchSubscription) searchSubscription.dispose();
        if (pageNumber == 1) ((OptionListView) view).clearItems();
        if (!TextUtils.isEmpty(query)) {
            ((OptionListView) view).showPageLoading(pageNumber);

            searchSubscription = ((Single<List<Customer>>) customerInteractor.searchCustomers(query, pageNumber))
                    .toObservable()
                    .flatMapIterable(SearchCustomersPresenter::asIterable)
                    .flatMapSingle(customerMapper::convertCustomer)
                    .toList()
                    .compose(Schedulers.completableSchedulers())
                    .subscribe(this::onSearchResults, this::onSearchError);
            disposables.add(searchSubscription);
        } else ((OptionListView) view).clearItems();
    }

    private static void logError(Throwable error) {
        Logger2.error(TAG, error);
    }

    // Lets the result list be flattened into single customers.
    private static Iterable<Customer> asIterable(List<Customer> customers) {
        return customers;
    }

    @Override
    public void onQueryChanged(String query) {
        if (null == view) return;
        tracker.setScreenName(AnalyticsEvents.customerSearchedEvent);
        this.query = query;
        page = 1;
        // Emitting instead of calling search() lets the debounce collapse quick typing: for "a"
        // then "ab" within 1000 ms, only one search runs, for "ab".
        pageSubject.onNext(1);
    }

    @Override
    public void onCustomerClicked(CustomerItem item) {
        if (null == view) return;
        tracker.setScreenName(AnalyticsEvents.customerSearchResultTappedEvent);
        ((OptionListView) view).openCustomerDetail(item);
    }

    // Page requests are debounced so quick successive requests trigger a single search.
    public void startSearchDebounce() {
        // A new subject replaces any earlier one, so this must run before onQueryChanged or
        // onPause emit.
        pageSubject = PublishSubject.create();
        Disposable subscribe = pageSubject
                .debounce(1000L, TimeUnit.MILLISECONDS)
                .observeOn(Schedulers.mainThreadScheduler())
                .subscribe(this::search, SearchCustomersPresenter::logError);
        disposables.add(subscribe);
    }

    public void bindView(OptionListView view) {
        // This calls the superclass attachView, not the override below, which routes back here and
        // would recurse.
        super.attachView(view);
        startSearchDebounce();
    }

    @Override
    public void onPause() {
        if (null == view) return;
        // Requests the stored page, which after a successful load is the next page not yet shown.
        pageSubject.onNext(page);
    }

    @Override
    public void attachView(ErrorView view) {
        bindView((OptionListView) view);
    }
}
