/*
 * Presents a paged, filterable task list on a SyncDetailView. bindView sets the analytics screen
 * name, creates the page subject and builds the filter options, selecting the first one; it loads
 * no tasks itself. refresh and loadNextPage push a page number into the subject. loadTasks then
 * runs on the main thread, cancels any earlier request, fetches that page for the selected filter
 * and converts each task to a list item. onTasksLoaded advances page after a non-empty result, and
 * selecting a filter or a successful sync starts again from page 1.
 */
package app.task.form;

import app.analytics2.AnalyticsTracker;
import app.di.TaskItemConverter;
import app.logging.Logger2;
import app.presenter.BaseAccountPresenter;
import app.presenter.ErrorView;
import app.presenter.Schedulers;
import app.sync.SyncDetailView;
import app.task.contract.TaskListListener;
import app.tasks.TaskConstants;

import account.Option;

import io.reactivex.disposables.Disposable;

import io.reactivex.subjects.PublishSubject;

import android.content.Context;
import android.text.TextUtils;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.domain.task.interactor.TaskInteractor;
import com.talnero.helpdesk.domain.task.model.Task;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import task.list.model.TaskListItemViewModel;

import java.util.ArrayList;
import java.util.List;

public class TaskListPresenter extends BaseAccountPresenter implements TaskListListener {
    private static final String TAG = "G4.m0";

    private final int pageSize = 5;

    private Context context;
    private TaskInteractor taskInteractor;
    private AnalyticsTracker analytics;
    private TaskItemConverter taskMapper;
    private PublishSubject<Integer> pageSubject;
    /**
     * Holds the in-flight page request; a newer request disposes it so a superseded page is never
     * delivered.
     */
    private Disposable loadDisposable;
    /**
     * The next page to request. It is 0 by default until refresh sets it to 1, then it rises by
     * one after each non-empty page.
     */
    private int page;
    private List taskFilters;
    private Option selectedFilter;


    public TaskListPresenter(UserInteractor userInteractor, Context context, TaskInteractor taskInteractor, AnalyticsTracker analytics, TaskItemConverter taskMapper) {
        super(userInteractor);

        this.context = context;
        this.taskInteractor = taskInteractor;
        this.taskMapper = taskMapper;
        this.analytics = analytics;
    }

    public void bindView(SyncDetailView view) {
        super.attachView(view);

        analytics.setScreenName(TaskConstants.tasksHomeTitle);

        observePages();
        loadFilters();
    }

    private void observePages() {
        pageSubject = PublishSubject.create();
        // logTasksError sees only errors of this subject stream itself; failures of each page
        // request are handled by onLoadTasksError.
        Disposable pageSubscription = pageSubject.observeOn(Schedulers.mainThreadScheduler()).subscribe(this::loadTasks, TaskListPresenter::logTasksError);
        disposables.add(pageSubscription);
    }

    /**
     * Keeps only the "completed" and "all" ids, in the interactor's order, and selects the first
     * kept option. Example: ids ["open", "all", "completed"] give the options all and completed,
     * with all selected. If no id matches, selectedFilter stays null and loadTasks requests
     * nothing.
     */
    private void loadFilters() {
        List<String> filterIds = taskInteractor.getTaskFilterIds();
        taskFilters = new ArrayList();

        for (String filterId : filterIds) {
            switch (filterId) {
                case "completed":
                    taskFilters.add(new Option(context.getString(R.string.ticket_task_status_completed), filterId, -1));
                    break;
                case "all":
                    taskFilters.add(new Option(context.getString(R.string.sys_options_all), filterId, -1));
                    break;
            }
        }

        if (taskFilters.size() > 0) {
            selectedFilter =  (Option) taskFilters.get(0);
            showSelectedFilter();
        }
    }

    @Override
    public void refresh() {
        if (view != null) {
            page = 1;
            pageSubject.onNext(page);
        }
    }

    @Override
    public void loadNextPage() {
        if (view != null) {
            // Resends the current page, which onTasksLoaded has already moved past the last loaded
            // one.
            pageSubject.onNext(page);
        }
    }

    private void loadTasks(int page) {
        if (view != null) {
            if (loadDisposable != null) {
                loadDisposable.dispose();
            }

            if (selectedFilter != null) {
                // A first page replaces the list rather than appending to it.
                if (page == 1) {
                    ((SyncDetailView) view).clearTasks();
                }
                ((SyncDetailView) view).showPageLoading(page);
                // Each task of the page is converted on its own, and the results are collected
                // back into one list for onTasksLoaded.
                loadDisposable =
                        taskInteractor.getTasksForUser(selectedFilter.getId(), page).toObservable().flatMapIterable(it -> toIterable((List<Task>) it)).flatMapSingle(task -> taskMapper.convertTask((Task) task))
                                .toList().compose(Schedulers.completableSchedulers()).subscribe(items -> onTasksLoaded((List) items), e -> onLoadTasksError((Throwable) e));
                disposables.add(loadDisposable);
            }
        }
    }

    /**
     * Gives flatMapIterable a typed Iterable over the page's tasks.
     */
    private static Iterable<Task> toIterable(List<Task> list) {
        return list;
    }

    private static void logTasksError(Throwable error) {
        Logger2.error(TAG, error);
    }

    /**
     * Example: after refresh, page is 1; three items are added and page becomes 2. An empty result
     * shows that all is loaded and leaves page as it is, so a later loadNextPage asks for the same
     * page again.
     */
    private void onTasksLoaded(List items) {
        if (view != null) {
            ((SyncDetailView) view).hidePageLoading(page);

            if (items.size() > 0) {
                ((SyncDetailView) view).addTasks(items);
                page++;
            } else {
                ((SyncDetailView) view).showAllLoaded();
            }

            // The coach mark opens once; the flag is set right after so later loads skip it.
            if (!taskInteractor.isTaskCoachMarkScreenShown()) {
                ((SyncDetailView) view).openCoachMark();
                taskInteractor.setTaskCoachMarkScreenShown();
            }
        }
    }

    private void onLoadTasksError(Throwable error) {
        if (view != null) {
            ((SyncDetailView) view).hidePageLoading(page);
            // A failed first page is shown in the view, and a failed later page is reported as a
            // message.
            handleError(error, page == 1 ? ErrorDisplay.View : ErrorDisplay.Message);
        }
    }

    /**
     * Before bindView has built the filters there is nothing to show.
     */
    @Override
    public void showFilters() {
        if (view != null) {
            if (taskFilters != null) {
                ((SyncDetailView) view).showFilterOptions(taskFilters);
            }
        }
    }

    /**
     * Shows the new filter name and reloads from page 1.
     */
    @Override
    public void selectFilter(Option filter) {
        if (view != null) {
            selectedFilter = filter;
            showSelectedFilter();
            refresh();
        }
    }

    private void showSelectedFilter() {
        if (view != null) {
            if (selectedFilter != null) {
                ((SyncDetailView) view).setFilterName(selectedFilter.getName());
            }
        }
    }

    @Override
    public void onTaskClicked(TaskListItemViewModel task) {
        if (view != null) {
            // isClosed is true only when the parent status id equals the string "5"; a null status
            // id throws here.
            boolean isClosed = task.getParentStatusId().equals(String.valueOf(5));

            ((SyncDetailView) view).openTaskDetail(task.getModule(),task.getModuleDisplayName(), task.getDisplayId(), task.getCreatedBy(), task.getCreatedAt(), isClosed);
        }
    }

    /**
     * A failed sync changes nothing. A successful one reloads page 1 and shows any non-empty
     * message through showError.
     */
    @Override
    public void onSyncFinished(boolean success, String message) {
        if (view != null && success) {
            refresh();

            if (!TextUtils.isEmpty(message)) {
                ((SyncDetailView) view).showError(message);
            }
        }
    }

    /**
     * Casts to SyncDetailView, so another ErrorView type throws ClassCastException.
     */
    @Override
    public void attachView(ErrorView view) {
        bindView((SyncDetailView) view);
    }
}
