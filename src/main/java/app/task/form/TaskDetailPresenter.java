/*
 * Drives a task detail screen through a SyncProgressView. loadTask fetches the task's properties
 * and its module's field definitions in parallel, maps the pair to a TaskDetailsFieldsViewModel,
 * and keeps that model for editTask and canManageTask. deleteTask and pickupTask call the task
 * interactor after showProgressCancel, and their result handlers call showProgressStart. A pickup
 * or a reported edit reloads the task, while a successful delete finishes the screen with a
 * result. Methods that touch the view do nothing until attachView or bindView has set one, and
 * each request subscription is added to the shared disposables.
 */
package app.task.form;

import app.analytics2.AnalyticsTracker;
import app.di.TaskDetailMapper;
import app.formfield.ModuleTypeMapper;
import app.presenter.BaseAccountPresenter;
import app.presenter.ErrorView;
import app.presenter.Schedulers;
import app.sync.SyncProgressView;
import app.task.contract.TaskDetailActions;

import account.ModuleType2;

import io.reactivex.Single;

import io.reactivex.disposables.Disposable;

import android.content.Context;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.domain.task.interactor.TaskInteractor;
import com.talnero.helpdesk.domain.task.model.v2.TaskApiModel;
import com.talnero.helpdesk.domain.task.model.v2.TaskFieldsApiModel;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import talnero.libraries.common.base.data.model.ModuleType;
import talnero.libraries.user.data.model.account.Workspace;

import org.apache.commons.lang.StringUtils;

import task.list.model.TaskDetailsFieldsViewModel;

public class TaskDetailPresenter extends BaseAccountPresenter implements TaskDetailActions {
    
    /**
     * Used only to resolve string resources for messages shown on the view.
     */
    private Context context;
    private TaskInteractor taskInteractor;
    private AnalyticsTracker dataSource;
    private TaskDetailMapper taskMapper;

    /**
     * Set only in the constructor. taskType picks the module for each interactor call and the
     * ticket or change branch in openLinkedModule and canManageTask; taskId and parentId go into
     * the load, delete and pickup requests.
     */
    private ModuleType2 taskType;
    private String taskId;
    private String parentId;

    /**
     * Written by combineTaskData each time both load requests succeed, before mapping.
     */
    private TaskFieldsApiModel taskFields;
    /**
     * Null from the start of each loadTask until the mapped result arrives, and it stays null if
     * that load fails.
     */
    private TaskDetailsFieldsViewModel taskDetails;

    /**
     * Starts false and is only ever set to true, by onTaskEdited. Once granted it stays on for
     * this presenter, and onNavigateBack hands it to the view.
     */
    private boolean actionEnabled;


    /**
     * Only stores its arguments; nothing is loaded until a view is bound and loadTask is called.
     */
    public TaskDetailPresenter(UserInteractor userInteractor, Context context, TaskInteractor taskInteractor, AnalyticsTracker dataSource, TaskDetailMapper taskMapper, ModuleType2 taskType, String taskId, String parentId) {
        super(userInteractor);

        this.taskType = taskType;
        this.taskId = taskId;
        this.parentId = parentId;

        this.context = context;
        this.taskInteractor = taskInteractor;
        this.taskMapper = taskMapper;
        this.dataSource = dataSource;
    }

    /**
     * Attaches the view through the base presenter without starting a load.
     */
    public void bindView(SyncProgressView view) {
        super.attachView(view);
    }

    @Override
    public void onDeleteClicked() {
        if (view != null) {
            ((SyncProgressView) view).confirmDelete();
        }
    }

    @Override
    public void loadTask() {
        if (view != null) {
            // When taskType has no ModuleType mapping, nothing is requested and no loading state
            // is shown.
            ModuleType moduleType = ModuleTypeMapper.toModuleType(taskType);
            if (moduleType != null) {
                // Cleared first so canManageTask returns false while this load is in flight.
                taskDetails = null;
                ((SyncProgressView) view).showLoading();

                // zip emits only after both requests succeed, and a failure of either goes to
                // onLoadTaskError. The combiner also stores the fields as a side effect.
                Single<TaskDetailMapper.TaskWithFields> taskSingle = Single.zip(taskInteractor.getTaskProperties(moduleType.getModuleString(), taskId, parentId), taskInteractor.getTaskFields(moduleType),
                        (task, taskFields) -> combineTaskData((TaskApiModel) task, (TaskFieldsApiModel) taskFields));
                // storeTaskDetails keeps the mapped result, which editTask and
                // canManageTask read later.
                Disposable subscription = taskSingle.flatMap(taskMapper::toSingle).map(this::storeTaskDetails).compose(Schedulers.completableSchedulers())
                        .subscribe(this::onTaskLoaded, this::onLoadTaskError);
                disposables.add(subscription);
            }
        }
    }

    /**
     * zip combiner: keeps the fields on the presenter and pairs them with the task for the mapper.
     */
    private TaskDetailMapper.TaskWithFields combineTaskData(TaskApiModel task, TaskFieldsApiModel taskFields) {
        this.taskFields = taskFields;
        return new TaskDetailMapper.TaskWithFields(task, taskFields);
    }

    /**
     * An identity step in the chain whose only effect is caching the mapped model.
     */
    private TaskDetailsFieldsViewModel storeTaskDetails(TaskDetailsFieldsViewModel taskDetails) {
        this.taskDetails = taskDetails;
        return taskDetails;
    }

    /**
     * Ends the loading state started in loadTask and renders the mapped task.
     */
    private void onTaskLoaded(TaskDetailsFieldsViewModel taskDetails) {
        if (view != null) {
            ((SyncProgressView) view).hideProgress();
            ((SyncProgressView) view).showTask(taskDetails);
        }
    }

    /**
     * Load failures use ErrorDisplay.View, whereas delete and pickup failures use
     * ErrorDisplay.Message.
     */
    private void onLoadTaskError(Throwable error) {
        if (view != null) {
            ((SyncProgressView) view).hideProgress();
            handleError(error, ErrorDisplay.View);
        }
    }

    /**
     * Reports whether any edit was made during this screen, with no message.
     */
    @Override
    public void onNavigateBack() {
        if (view != null) {
            ((SyncProgressView) view).finishWithResult(actionEnabled, null);
        }
    }

    /**
     * For tickets this opens the ticket detail, and for changes the change detail with taskId as
     * both arguments. Any other taskType does nothing.
     */
    @Override
    public void openLinkedModule() {
        if (view != null) {
            if (taskType == ModuleType2.TICKETS) {
                ((SyncProgressView) view).openTicketDetail(taskId);
            } else if (taskType == ModuleType2.CHANGES) {
                ((SyncProgressView) view).openChangeDetail(taskId, taskId);
            }
        }
    }

    /**
     * Reads taskDetails, so it relies on a load having completed.
     */
    @Override
    public void editTask() {
        if (view != null) {
            ((SyncProgressView) view).openEditTask(taskType, taskId, taskDetails.getId(), taskDetails.getWorkSpaceId());
        }
    }
    
    /**
     * Same shape as pickupTask: an unmapped taskType skips both the request and the progress
     * state.
     */
    @Override
    public void deleteTask() {
        if (view != null) {
            ModuleType moduleType = ModuleTypeMapper.toModuleType(taskType);
            if (moduleType != null) {
                ((SyncProgressView) view).showProgressCancel();
                // Success goes to onDeleteSuccess and failure to onDeleteError. Both first call
                // showProgressStart on the view.
                Disposable subscription =
                        taskInteractor.deleteTask(moduleType, taskId, parentId).compose(Schedulers.observableSchedulers())
                                .subscribe(this::onDeleteSuccess, this::onDeleteError);
                disposables.add(subscription);

            }
        }
    }

    @Override
    public void pickupTask() {
        if (view != null) {
            ModuleType moduleType = ModuleTypeMapper.toModuleType(taskType);
            if (moduleType != null) {
                ((SyncProgressView) view).showProgressCancel();
                // Success goes to onPickupSuccess, which reloads the task. Failure goes to
                // onPickupError, which shows it as a message.
                Disposable subscription = taskInteractor.pickupTask(moduleType, taskId, parentId).compose(Schedulers.completableSchedulers())
                        .subscribe(task -> onPickupSuccess((TaskApiModel) task), error -> onPickupError((Throwable) error));
                disposables.add(subscription);
            }
        }
    }



    /**
     * A true flag sets actionEnabled, shows the resource string through showError, clears the
     * shown details and reloads, so the screen reflects the edit.
     */
    @Override
    public void onTaskEdited(boolean isTaskEdited) {
        // A false isTaskEdited changes nothing and leaves actionEnabled as it was.
        if (view != null && isTaskEdited) {
            actionEnabled = true;
            ((SyncProgressView) view).showError(context.getString(2131886468));
            ((SyncProgressView) view).clearTaskDetails();
            loadTask();
        }
    }

    private void onPickupError(Throwable error) {
        if (view != null) {
            ((SyncProgressView) view).showProgressStart();
            handleError(error, ErrorDisplay.Message);
        }
    }

    /**
     * Ends the screen with true and the deleting-title text, so the caller learns the task
     * changed.
     */
    private void onDeleteSuccess() {
        if (view != null) {
            ((SyncProgressView) view).showProgressStart();
            ((SyncProgressView) view).finishWithResult(true, context.getString(R.string.sys_general_deleting_title));
        }
    }

    /**
     * Mirrors onTaskEdited without touching actionEnabled: it confirms the pickup, clears the
     * details and reloads them through loadTask.
     */
    private void onPickupSuccess(TaskApiModel task) {
        if (view != null) {
            ((SyncProgressView) view).showProgressStart();
            ((SyncProgressView) view).showError(context.getString(R.string.sys_tasks_pickup));
            ((SyncProgressView) view).clearTaskDetails();
            loadTask();
        }
    }

    /**
     * Shares onPickupError's handling: it restores the progress state, then reports the error as a
     * message.
     */
    private void onDeleteError(Throwable error) {
        if (view != null) {
            ((SyncProgressView) view).showProgressStart();
            handleError(error, ErrorDisplay.Message);
        }
    }

    @Override
    public boolean canManageTask() {
        // Requires loaded taskDetails for the workspace id. Without them no rights are granted.
        if (taskDetails == null) {
            return false;
        }
        String workspaceId = taskDetails.getWorkSpaceId();

        // Tickets check ticket task rights; every other taskType, changes included, checks change
        // task rights.
        if (taskType == ModuleType2.TICKETS) {
            return userInteractor.canManageTicketTasks(workspaceId);
        } else {
            return userInteractor.canManageChangetTasks(workspaceId);
        }
    }

    /**
     * Returns a workspace only when ESM is enabled, the user does not have a single workspace, the
     * id is non-null and the workspace's id is not "1". For example, a single-workspace user
     * always gets null.
     */
    @Override
    public Workspace getWorkspace(String workspaceId) {
        if (userInteractor.isESMEnabled() && !userInteractor.hasSingleWorkspace()) {
            if (workspaceId == null) {
                return null;
            }

            Workspace workspace = userInteractor.getWorkspace(workspaceId);
            // A workspace whose id passes StringUtils.equals against "1" is reported as null.
            if (StringUtils.equals(workspace.getId(), "1")) {
                return null;
            }

            return workspace;
        }

        return null;
    }

    /**
     * Casts to SyncProgressView, so any other ErrorView type throws ClassCastException.
     */
    @Override
    public void attachView(ErrorView view) {
        bindView((SyncProgressView) view);
    }
}
