/*
 * Searches people as the user types and shows them as suggestions in a RequesterSearchView,
 * picking the data source by the portal given at construction. attachView creates the one-second
 * debounced subject, and onSearchQueryChanged feeds it. runSearch either searches requesters and
 * converts them with requesterMapper, or searches CC users for the support portal and converts
 * them with ccUserMapper. Each branch ends in showResults, which resets the view before loading
 * the new list, or in showSearchError.
 */
package app.search2;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;
import app.callbacks.IdCallback;
import app.converters.CcUserConverter;
import app.converters.RequesterConverter;
import app.logging.Logger2;
import app.presenter.BaseAccountPresenter;
import app.presenter.ErrorView;
import app.presenter.Schedulers;
import app.form.contract.RequesterSearchView;
import com.talnero.helpdesk.domain.common.interactor.FSCommonInteractor;
import com.talnero.helpdesk.domain.common.model.CcUser;
import com.talnero.helpdesk.domain.common.model.Requester;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;
import talnero.libraries.common.business.data.model.Portal;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class RequesterSearchPresenter extends BaseAccountPresenter implements IdCallback {

    private static final String LOG_TAG = "d3.i";
    private FSCommonInteractor commonInteractor;
    private RequesterConverter requesterMapper;
    private CcUserConverter ccUserMapper;
    /**
     * Set once at construction. Only AGENT_PORTAL selects the requester search; every other value,
     * null included, selects the CC user search.
     */
    private Portal portal;
    private Disposable searchDisposable;
    private PublishSubject<String> searchSubject;
    public RequesterSearchPresenter(UserInteractor interactor, FSCommonInteractor commonInteractor, RequesterConverter requesterMapper, CcUserConverter ccUserMapper, Portal portal) {
        super(interactor);
        this.commonInteractor= commonInteractor;
        this.requesterMapper= requesterMapper;
        this.ccUserMapper=ccUserMapper;
        this.portal=portal;
    }
    // Debounces typed queries before running a search
    private void setupSearch(){
        searchSubject = PublishSubject.create();
        // The 1000 ms debounce collapses quick typing, so "jo", "joh", "john" entered within a
        // second of each other give one search for "john".
        Disposable disposable =searchSubject.debounce(1000L, TimeUnit.MILLISECONDS)
                .observeOn(Schedulers.mainThreadScheduler())
                .subscribe(this::runSearch, RequesterSearchPresenter::logError);
        disposables.add(disposable);
    }

    private static void logError(Throwable throwable){
        Logger2.error(LOG_TAG, throwable);
    }

    @Override
    public void onSearchQueryChanged(String query) {
        // Requires attachView first, because searchSubject stays null until setupSearch runs.
        searchSubject.onNext(query);
    }

    private void runSearch(String query) {
        if (view == null) { return; }

        // Disposing the previous search stops its reply from replacing the suggestions for this
        // newer query.
        if (searchDisposable != null){ searchDisposable.dispose(); }

        if (portal == Portal.AGENT_PORTAL) {
            // flatMapSingle runs the conversions concurrently and emits each as it finishes, so
            // the list order can differ from the reply order. One failed conversion fails the
            // whole search and goes to showSearchError.
            searchDisposable = commonInteractor.searchRequesters(query).toObservable()
                    .flatMapIterable(RequesterSearchPresenter::requesterIterable)
                    .flatMapSingle(requesterMapper::convertAsync)
                    .toList()
                    .compose(Schedulers.completableSchedulers())
                    .subscribe(
                            this::showResults,
                            this::showSearchError
                    );
        } else {
            // Same pipeline as the agent branch, over CcUser models converted by ccUserMapper.
            searchDisposable = commonInteractor.searchCcUserForSupportPortal(query).toObservable()
                    .flatMapIterable(RequesterSearchPresenter::ccUserIterable)
                    .flatMapSingle(ccUserMapper::convertAsync)
                    .toList()
                    .compose(Schedulers.completableSchedulers())
                    .subscribe(
                            this::showResults,
                            this::showSearchError
                    );
        }

        disposables.add(searchDisposable);
    }

    private static Iterable<Requester> requesterIterable(List<Requester> requesters) {
        return requesters;
    }

    private static Iterable<CcUser> ccUserIterable(List<CcUser> ccUsers) {
        return ccUsers;
    }

    private void showSearchError(Throwable e){
        if (view == null) { return; }
        handleError(e, ErrorDisplay.Message);
    }

    /**
     * Takes a raw List so both branches can share it. onDataReset always runs first, so old
     * suggestions are cleared even when results is null.
     */
    private void showResults(List results){
        if (view == null) { return; }

        ((RequesterSearchView)view).onDataReset();
        if (results != null){
            ((RequesterSearchView)view).onSuggestionsLoaded(results);
        }
    }

    public void attachView(RequesterSearchView view) {
        super.attachView(view);
        setupSearch();
    }

    @Override
    public void attachView(ErrorView view) {
        // The cast throws ClassCastException if the view is not a RequesterSearchView.
        attachView((RequesterSearchView) view);
    }
}
