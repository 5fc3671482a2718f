/*
 * Turns debounced search text into a list of department options for the agent side and passes it
 * to a DepartmentSearchView. attachView creates the subject and its debounced subscription, and
 * onSearchQueryChanged feeds text into it. runSearch queries the interactor, maps each id/value
 * model to an Option, and then shows the list or sends the error to handleError. The subject, the
 * in-flight search and the attached view are state shared across these calls, so attachView must
 * run before any query arrives.
 */
package app.search2;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;
import app.callbacks.StringCallback;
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

public class DepartmentAgentSearchPresenter extends BaseAccountPresenter implements StringCallback {

    private static final String LOG_TAG = "d3.y";
    private FSCommonInteractor commonInteractor;
    /**
     * Holds the running search so that runSearch can cancel it when a newer query arrives.
     */
    private Disposable searchDisposable;
    private PublishSubject<String> searchSubject;
    public DepartmentAgentSearchPresenter(UserInteractor interactor, FSCommonInteractor commonInteractor) {
        super(interactor);
        this.commonInteractor=commonInteractor;
    }

    // Debounces typed queries before running a search
    private void setupSearch(){
        searchSubject = PublishSubject.create();
        // With the 1000 ms debounce, typing "a", "ab", "abc" less than a second apart triggers one
        // runSearch with "abc", one second after the last change.
        Disposable disposable =searchSubject.debounce(1000L, TimeUnit.MILLISECONDS)
                .observeOn(Schedulers.mainThreadScheduler())
                .subscribe(this::runSearch, DepartmentAgentSearchPresenter::logError);
        disposables.add(disposable);
    }

    private static void logError(Throwable throwable) {
        Logger2.error(LOG_TAG, throwable);
    }

    @Override
    public void onSearchQueryChanged(String query) {
        // Throws NullPointerException if called before attachView, because the subject is only
        // created in setupSearch.
        searchSubject.onNext(query);
    }

    private void runSearch(String query) {
        if (view == null) { return; }

        // Disposing the older search keeps its results, however late they come, from replacing
        // those of the newer query.
        if (searchDisposable != null){ searchDisposable.dispose(); }

        // flatMapIterable splits the list into models, and toList gathers the mapped Options back
        // in the same order. An empty reply still yields an empty list for showDepartments.
        searchDisposable = commonInteractor.searchDepartmentsForAgent(query).toObservable()
                .flatMapIterable(DepartmentAgentSearchPresenter::departmentIterable)
                .map(DepartmentAgentSearchPresenter::toDepartmentItem)
                .toList()
                .compose(Schedulers.completableSchedulers())
                .subscribe(
                        this::showResults,
                        this::showSearchError
                );
        disposables.add(searchDisposable);
    }

    private static Option toDepartmentItem(CommonIdValueModel departmentData) {
        // The Option constructor takes the value first and the id second.
        return new Option(departmentData.getValue(), departmentData.getId());
    }

    private static Iterable<CommonIdValueModel> departmentIterable(List<CommonIdValueModel> departmentData) {
        return departmentData;
    }

    private void showSearchError(Throwable e){
        if (view == null) { return; }
        handleError(e, ErrorDisplay.Message);
    }

    private void showResults(List<Option> results){
        // Returns early when no view is attached, since a reply can arrive after the view is gone.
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
        // The cast throws ClassCastException for any other ErrorView. The typed overload's super
        // call reaches the base method, not this override, so there is no loop.
        attachView((DepartmentSearchView) view);
    }
}
