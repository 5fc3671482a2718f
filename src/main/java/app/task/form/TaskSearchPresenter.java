/*
 * Runs debounced task searches for a SyncListView. bindView creates the query subject, and
 * onSearchQueryChanged feeds it. After a quiet second, searchTasks calls the search use case with
 * the module type, the owner id and the latest query. Results are turned into TaskOption items and
 * shown, and each new search disposes the one before it.
 */
package app.task.form;

import app.logging.Logger2;
import app.presenter.BaseAccountPresenter;
import app.presenter.ErrorView;
import app.presenter.Schedulers;
import app.sync.SyncListView;
import app.task.contract.TaskSearchListener;

import task.list.model.TaskOption;

import io.reactivex.disposables.Disposable;

import io.reactivex.subjects.PublishSubject;

import com.talnero.helpdesk.domain.user.interactor.UserInteractor;
import com.talnero.helpdesk.v2.domain.base.extension.UseCaseExtensionKt;

import talnero.libraries.common.base.data.model.ModuleType;
import talnero.libraries.task.lib.data.model.AutoCompleteTask;
import talnero.libraries.task.lib.domain.usecase.SearchTasksUseCase;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class TaskSearchPresenter extends BaseAccountPresenter implements TaskSearchListener {
    private static final String TAG = "G4.j";

    private SearchTasksUseCase searchTasksUseCase;

    /**
     * Created in bindView, so calling onSearchQueryChanged before a view is bound throws
     * NullPointerException.
     */
    private PublishSubject<String> searchSubject;
    private Disposable searchDisposable;

    private ModuleType moduleType;
    private String ownerId;

    public TaskSearchPresenter(UserInteractor userInteractor, SearchTasksUseCase searchTasksUseCase, ModuleType moduleType, String ownerId) {
        super(userInteractor);

        this.searchTasksUseCase = searchTasksUseCase;
        this.moduleType = moduleType;
        this.ownerId = ownerId;
    }

    public void bindView(SyncListView view) {
        super.attachView(view);

        observeSearchQueries();
    }

    private void observeSearchQueries() {
        searchSubject = PublishSubject.create();
        // debounce passes a query only after one second with no newer one. Example: "a", "ab" and
        // "abc" typed within a second produce a single search for "abc".
        Disposable subscriptionSearch = searchSubject.debounce(1000, TimeUnit.MILLISECONDS).observeOn(Schedulers.mainThreadScheduler()).subscribe(this::searchTasks, TaskSearchPresenter::logSearchError);
        disposables.add(subscriptionSearch);
    }

    @Override
    public void onSearchQueryChanged(String query) {
        searchSubject.onNext(query);
    }

    private static void logSearchError(Throwable error) {
        Logger2.error(TAG, error);
    }

    private void searchTasks(String searchTerm) {
        if (view != null) {
            if (searchDisposable != null) {
                searchDisposable.dispose();
            }

            // ownerId must be a decimal long. Otherwise Long.parseLong throws
            // NumberFormatException, and that error goes to logSearchError, ending the query
            // stream.
            SearchTasksUseCase.Param param = new SearchTasksUseCase.Param(moduleType, Long.parseLong(ownerId), searchTerm);
            searchDisposable =
                    UseCaseExtensionKt.invokeRX(searchTasksUseCase, param).toObservable().flatMapIterable(TaskSearchPresenter::toIterable).map(TaskSearchPresenter::toSearchItem)
                            .toList().compose(Schedulers.completableSchedulers()).subscribe(this::showSearchResults, this::onSearchError);
            disposables.add(searchDisposable);
        }
    }

    private static Iterable<? extends AutoCompleteTask> toIterable(List<? extends AutoCompleteTask> list) {
        return list;
    }

    /**
     * The third TaskOption value is the owner id as text, or empty when the task has none.
     */
    private static TaskOption toSearchItem(AutoCompleteTask task) {
        String title = task.getTitle();
        String id = String.valueOf(task.getId());
        String status = task.getOwnerId() != null ? task.getOwnerId().toString() : "";
        return new TaskOption(title, id, status);
    }

    /**
     * Ends the sync indicator and shows the list; an empty list is passed through as is.
     */
    private void showSearchResults(List items) {
        if (view != null) {
            ((SyncListView) view).showSyncDone();
            ((SyncListView) view).showSyncItems(items);
        }
    }

    /**
     * Errors of one search are reported as a message, and the query stream keeps running for later
     * input.
     */
    private void onSearchError(Throwable throwable) {
        if (view != null) {
            handleError(throwable, ErrorDisplay.Message);
        }
    }

    @Override
    public void attachView(ErrorView view) {
        bindView((SyncListView) view);
    }
}
