/*
 * Runs a debounced department search for the requester side and shows the matches in a
 * DepartmentSearchView. attachView sets up the subject and its one-second debounced subscription,
 * onSearchQueryChanged pushes text into it, and setFilter swaps the filter. runSearch calls
 * searchDepartmentsForRequester with the query and the current filter, then maps each id/value
 * model to an Option before showing the list. The filter fields, the subject and the in-flight
 * search are state shared between these calls.
 */
package app.search2;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;
import app.callbacks.ScreenCallback;
import account.Option;
import app.logging.Logger2;
import app.presenter.BaseAccountPresenter;
import app.presenter.ErrorView;
import app.presenter.Schedulers;
import search.DepartmentSearchView;
import com.talnero.helpdesk.domain.common.interactor.FSCommonInteractor;
import com.talnero.helpdesk.domain.common.model.CommonIdValueModel;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Department search for the requester side. Text comes in through onText and results go to a
 * DepartmentSearchView as Option rows.
 */
public class DepartmentRequesterSearchPresenter extends BaseAccountPresenter implements ScreenCallback {

    private static final String LOG_TAG = "d3.q";
    private FSCommonInteractor commonInteractor;
    private Disposable searchDisposable;
    private PublishSubject<String> searchSubject;
    /**
     * Starts from the constructor argument and is replaced by setFilter. It is passed to the
     * interactor as it stands, with no null check.
     */
    private String filterId;
    private String filterName;
    public DepartmentRequesterSearchPresenter(UserInteractor interactor, FSCommonInteractor commonInteractor, String filterId, String filterName) {
        super(interactor);
        this.commonInteractor=commonInteractor;
        this.filterId=filterId;
        this.filterName=filterName;

    }

    // Debounces typed queries before running a search
    private void setupSearch(){
        searchSubject = PublishSubject.create();
        // With the 1000 ms debounce, "hr" then "hr d" typed 300 ms apart produce a single search,
        // for "hr d".
        Disposable disposable =searchSubject.debounce(1000L, TimeUnit.MILLISECONDS)
                .observeOn(Schedulers.mainThreadScheduler())
                .subscribe(this::runSearch, DepartmentRequesterSearchPresenter::logError);
        disposables.add(disposable);
    }

    private static void logError(Throwable throwable){
        Logger2.error(LOG_TAG, throwable);
    }

    @Override
    public void onSearchQueryChanged(String query) {
        // Requires attachView to have run first, because searchSubject is null until setupSearch
        // creates it.
        searchSubject.onNext(query);
    }

    @Override
    public void setFilter(String id, String name) {
        // The new filter only affects the next runSearch. Nothing here re-runs the current query.
        this.filterId=id;
        this.filterName=name;
    }

    private void runSearch(String query) {
        if (view == null) { return; }

        // Cancelling the earlier search keeps its late reply from overwriting the results for the
        // newer query.
        if (searchDisposable != null){ searchDisposable.dispose(); }

        // The filter fields are read when the search starts, so a setFilter call during the
        // debounce window applies to this search.
        searchDisposable = commonInteractor.searchDepartmentsForRequester(query, filterId, filterName).toObservable()
                .flatMapIterable(DepartmentRequesterSearchPresenter::departmentIterable)
                .map(DepartmentRequesterSearchPresenter::toDepartmentItem)
                .toList()
                .compose(Schedulers.completableSchedulers())
                .subscribe(
                        this::showResults,
                        this::showSearchError
                );
        disposables.add(searchDisposable);
    }

    private static Option toDepartmentItem(CommonIdValueModel departmentData) {
        // Value first, id second. Keep this in step with the Option constructor.
        return new Option(departmentData.getValue(), departmentData.getId());
    }

    /**
     * Returns the same list typed as an Iterable, so flatMapIterable can emit each model
     * separately and toList can collect the Options in the same order.
     */
    private static Iterable<CommonIdValueModel> departmentIterable(List<CommonIdValueModel> departmentData) {
        return departmentData;
    }

    private void showSearchError(Throwable e){
        if (view == null) { return; }
        handleError(e, ErrorDisplay.Message);
    }

    private void showResults(List<Option> results){
        // Skips the update when no view is attached, since a reply can arrive after the view is
        // gone.
        if (view == null) { return; }
        ((DepartmentSearchView)view).hideProgress();
        ((DepartmentSearchView)view).showDepartments(results);
    }

    public void attachView(DepartmentSearchView view) {
        super.attachView(view);
        setupSearch();
    }

    @Override
    public void attachView(ErrorView view) {
        // The cast throws ClassCastException for any other ErrorView.
        attachView((DepartmentSearchView) view);
    }
}
