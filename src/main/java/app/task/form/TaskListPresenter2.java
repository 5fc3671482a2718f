/*
 * Presenter for a module's task list: it loads tasks, converts them to list items and shows either
 * the open or the completed ones on a SyncStatusView. attachView goes through bindView, which
 * builds the two filters with the open one selected and decides whether adding is offered.
 * loadTasks fetches and converts tasks asynchronously; onTasksLoaded stores the full list and
 * applyFilter pushes the filtered part to the view. A filter change filters that stored list again
 * without fetching. Creating or editing a task sets refreshRequested and reloads, and
 * finishWithResult reports that flag together with whether every task is completed.
 */
package app.task.form;

import app.analytics2.AnalyticsTracker;
import app.di.TaskItemConverter;
import app.formfield.ModuleTypeMapper;
import app.presenter.BaseAccountPresenter;
import app.presenter.ErrorView;
import app.presenter.Schedulers;
import com.talnero.helpdesk.domain.task.model.Task;
import app.sync.SyncStatusView;
import app.task.list.TaskListPresenter;
import app.tasks.TaskStatus;
import task.list.model.TaskListItemViewModel;
import account.ModuleType2;
import account.Option;

import android.content.Context;
import android.text.TextUtils;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.domain.task.interactor.TaskInteractor;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import talnero.libraries.common.base.data.model.ModuleType;

import java.util.ArrayList;
import java.util.List;

public class TaskListPresenter2 extends BaseAccountPresenter implements TaskListPresenter {
    private TaskInteractor taskInteractor;

    /**
     * Full converted list from the last successful load; it is null until then, which applyFilter
     * and finishWithResult check.
     */
    private List tasks;
    private Context context;

    private String moduleId;

    private List filters;

    private Option selectedFilter;
    private TaskItemConverter taskMapper;
    /**
     * Reported by finishWithResult; onTaskCreated and onTaskAddResult set it.
     */
    private boolean refreshRequested;
    private boolean allowAdd;
    private boolean readOnly;
    private AnalyticsTracker tracker;

    private ModuleType2 moduleModel;

    private String moduleName;

    public TaskListPresenter2(UserInteractor userInteractor, Context context, TaskInteractor taskInteractor, AnalyticsTracker tracker, TaskItemConverter taskMapper, ModuleType2 moduleModel, String moduleId, String moduleName, boolean readOnly, boolean allowAdd) {
        super(userInteractor);
        this.moduleModel = moduleModel;
        this.moduleId = moduleId;
        this.moduleName = moduleName;
        this.context = context;
        this.taskInteractor = taskInteractor;
        this.taskMapper = taskMapper;
        this.tracker = tracker;
        this.allowAdd = allowAdd;
        this.readOnly = readOnly;
    }

    /**
     * Keeps only tasks whose status string equals "3"; filterOpenTasks below keeps exactly the
     * rest, so the two filters split every task between them.
     */
    private List filterCompletedTasks(List taskList) {
        List tasksFiltered = new ArrayList<>();
        for (TaskListItemViewModel task : (List<TaskListItemViewModel>) taskList) {
            if ("3".equals(task.getStatus())) {
                tasksFiltered.add(task);
            }
        }
        return tasksFiltered;
    }

    private List filterOpenTasks(List taskList) {
        List tasksFiltered = new ArrayList<>();
        for (TaskListItemViewModel task : (List<TaskListItemViewModel>) taskList) {
            if (!"3".equals(task.getStatus())) {
                tasksFiltered.add(task);
            }
        }
        return tasksFiltered;
    }

    private void onTasksError(Throwable throwable) {
        SyncStatusView syncStatusView = (SyncStatusView) view;
        // With no view attached the result is dropped, error included.
        if (syncStatusView != null) {
            syncStatusView.hideProgress();
            handleError(throwable, ErrorDisplay.View);
        }
    }

    private void onTasksLoaded(List tasks) {
        SyncStatusView syncStatusView = (SyncStatusView) view;
        if (syncStatusView != null) {
            // Tasks are stored only while a view is attached, so a load that finishes after detach
            // leaves tasks as it was.
            this.tasks = tasks;

            syncStatusView.hideProgress();

            applyFilter();
        }
    }

    private void updateEmptyView() {
        SyncStatusView syncStatusView = (SyncStatusView) view;
        if (syncStatusView != null) {
            // Add is offered only when adding is allowed and the list is not read-only; for
            // example, allowAdd true with readOnly true hides it.
            if (allowAdd && !readOnly) {
                syncStatusView.showAddTask();
            } else {
                syncStatusView.hideAddTask();
            }
        }
    }

    private void initFilters() {
        filters = new ArrayList();
        filters.add(new Option(this.context.getString(R.string.my_tasks_filter_open), "FILTER_ID_UNRESOLVED", -1));
        filters.add(new Option(this.context.getString(R.string.my_tasks_filter_closed), "FILTER_ID_COMPLETED", -1));

        // The open filter is the default selection.
        selectedFilter = (Option)filters.get(0);

        showSelectedFilter();
    }

    private boolean allTasksCompleted() {
        // An empty list counts as all completed and returns true; otherwise the first task whose
        // status differs from TaskStatus.COMPLETED's id gives false.
        if (!tasks.isEmpty()) {
            for (Object task : tasks) {
                if (!((TaskListItemViewModel) task).getStatus().equals(TaskStatus.COMPLETED.getId())) {
                    return false;
                }
            }
        }
        return true;
    }

    private void applyFilter() {
        if (view == null || tasks == null) {
            return;
        }
        // Any selected filter other than the completed one, or none at all, shows open tasks.
        List tasksFiltered = selectedFilter != null && "FILTER_ID_COMPLETED".equals(selectedFilter.getId()) ? filterCompletedTasks(tasks) : filterOpenTasks(tasks);

        ((SyncStatusView) view).addTasks(tasksFiltered);
    }

    private void showSelectedFilter() {
        if (view == null || selectedFilter == null) {
            return;
        }

        ((SyncStatusView) view).setFilterName(selectedFilter.getName());
    }

    @Override
    public void loadTasks() {
        if (view == null) {
            return;
        }

        ModuleType moduleType = ModuleTypeMapper.toModuleType(this.moduleModel);
        // A module that ModuleTypeMapper cannot map leaves the list untouched and shows no
        // progress.
        if (moduleType != null) {
            ((SyncStatusView) view).clearTasks();
            ((SyncStatusView) view).showProgress();
            io.reactivex.disposables.Disposable getTasks = taskInteractor.getTasksForModule(moduleType, moduleId)
                    .toObservable()
                    .flatMapIterable(taskList -> {
                        return taskList;
                    })
                    .flatMapSingle(task -> taskMapper.convertTask((Task) task))
                    .toList()
                    .compose(Schedulers.completableSchedulers())
                    .subscribe(
                            tasks -> {
                                onTasksLoaded((List) tasks);
                            },
                            throwable -> {
                                onTasksError((Throwable) throwable);
                            }
                    );

            disposables.add(getTasks);
        }
    }

    @Override
    public void onAddTaskClicked() {
        if (view == null) {
            return;
        }

        ((SyncStatusView) view).openCreateTask(this.moduleModel, moduleId, moduleName);
    }

    @Override
    public void finishWithResult() {
        if (view == null) {
            return;
        }
        ((SyncStatusView) view).finishWithResult(refreshRequested, tasks != null && allTasksCompleted());
    }

    @Override
    public void showFilters() {
        if (view == null || filters == null) {
            return;
        }

        ((SyncStatusView) view).openFilterOptions(filters);
    }

    @Override
    public void onFilterSelected(Option option) {
        if (view == null) {
            return;
        }

        selectedFilter = option;

        showSelectedFilter();

        ((SyncStatusView) view).clearTasks();

        applyFilter();
    }

    @Override
    public void onTaskClicked(TaskListItemViewModel taskListItemViewModel) {
        if (view == null) {
            return;
        }

        ((SyncStatusView) view).openTaskDetail(taskListItemViewModel.getModule(),
                taskListItemViewModel.getModuleDisplayName(),
                taskListItemViewModel.getDisplayId(),
                taskListItemViewModel.getCreatedBy(),
                taskListItemViewModel.getCreatedAt());
    }

    @Override
    public void onTaskAddResult(boolean isEdit, String updatedTaskId) {
        if (view == null) {
            return;
        }

        if (isEdit) {
            // Set before loadTasks so that finishWithResult reports a refresh. Nothing in this
            // class resets it to false.
            refreshRequested = true;
            loadTasks();

            if (!TextUtils.isEmpty(updatedTaskId)) {
                ((SyncStatusView) view).showError(updatedTaskId);
            }
        }
    }

    /**
     * The view must be attached before initFilters and updateEmptyView, since both do nothing
     * while view is null.
     */
    public void bindView(SyncStatusView syncStatusView) {
        super.attachView(syncStatusView);
        initFilters();
        updateEmptyView();
    }

    @Override
    public void attachView(ErrorView baseView) {
        bindView((SyncStatusView) baseView);
    }

    @Override
    public void onTaskCreated(boolean isSuccess) {
        if (view == null) {
            return;
        }

        if (isSuccess) {
            // Only ticket and change modules set an analytics screen name; any other module type
            // still sets refreshRequested and reloads.
            if (ModuleType.TICKETS.getType().equals(this.moduleModel.getType())) {
                tracker.setScreenName("Task added on Ticket");
            } else if (ModuleType.CHANGES.getType().equals(this.moduleModel.getType())) {
                tracker.setScreenName("Task added on Change");
            }

            refreshRequested = true;
            loadTasks();
        }
    }
}
