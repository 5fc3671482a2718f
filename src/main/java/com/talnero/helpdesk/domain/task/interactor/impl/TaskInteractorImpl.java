/*
 * Implements TaskInteractor by forwarding each call to TaskApi and reshaping its responses with
 * RxJava operators, while the coach-mark flag is read from and written to AppStore. Most methods
 * that take a ModuleType pass its getModuleString form to the API. Responses arrive untyped and
 * are cast inside map, so a response of another type surfaces as an onError instead of a thrown
 * exception. The status and owner shortcuts each build a one-field list and go through updateTask,
 * which also reports task completion to AppReviewUseCase before emitting the updated task.
 * pickupTask reads the current user from the base class.
 */
package com.talnero.helpdesk.domain.task.interactor.impl;

import io.reactivex.Completable;
import io.reactivex.Single;

import androidx.annotation.NonNull;

import app.tasks.TaskStatus;

import com.talnero.helpdesk.data.common.AppStore;
import com.talnero.helpdesk.data.task.TaskApi;
import com.talnero.helpdesk.domain.base.BaseAuthenticatedInteractor;
import com.talnero.helpdesk.domain.task.exceptions.TaskActionException;
import com.talnero.helpdesk.domain.task.interactor.TaskInteractor;
import com.talnero.helpdesk.domain.task.model.TaskFormFieldDomainModel;
import com.talnero.helpdesk.domain.task.model.TasksResponse;
import com.talnero.helpdesk.domain.task.model.v2.TaskApiModel;
import com.talnero.helpdesk.domain.task.model.v2.TaskFieldApiModel;
import com.talnero.helpdesk.domain.task.model.v2.TaskFieldsApiModel;
import com.talnero.helpdesk.domain.task.model.v2.TaskResponseApiModel;
import com.talnero.helpdesk.domain.user.model.GenericActionResult;
import com.talnero.helpdesk.v2.domain.base.extension.NonFailableUseCaseExtensionKt;

import talnero.libraries.common.base.data.model.ModuleType;
import talnero.libraries.common.business.domain.usecase.appreview.AppReviewUseCase;
import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class TaskInteractorImpl extends BaseAuthenticatedInteractor implements TaskInteractor {
    private AppStore appStore;
    private final TaskApi api;
    private final AppReviewUseCase appReviewUseCase;

    public TaskInteractorImpl(@NonNull AuthenticatedUserInteractor authenticatedUserInteractor, @NonNull AppStore appStore, @NonNull TaskApi taskApi, @NonNull AppReviewUseCase appReviewUseCase) {
        super(authenticatedUserInteractor);
        this.appStore = appStore;
        this.api = taskApi;
        this.appReviewUseCase = appReviewUseCase;
    }

    @Override
    @NonNull
    public Single<TaskApiModel> createTask(@NonNull ModuleType moduleType, @NonNull String parentId, @NonNull List<TaskFormFieldDomainModel> list) {
        // Casts the API response to TaskResponseApiModel and emits only its task; a failed cast or
        // API error reaches the subscriber as onError.
        return api.createTask(moduleType.getModuleString(), parentId, list).map(response -> ((TaskResponseApiModel) response).getTask());
    }

    @Override
    @NonNull
    public Completable deleteTask(ModuleType moduleType, String parentId, String taskId) {
        // Returns the API Completable unchanged, so success and failure come straight from TaskApi
        // with no result check.
        return this.api.deleteATask(moduleType.getModuleString(), parentId, taskId);
    }

    @Override
    @NonNull
    public Single<TaskFieldsApiModel> getTaskFields(@NonNull ModuleType moduleType) {
        // Passes the ModuleType itself, not its string form as the other API calls do, and changes
        // the returned field models in place before emitting the same object.
        return api.getTaskFields(moduleType).map(response -> {
            TaskFieldsApiModel fieldsModel = (TaskFieldsApiModel) response;
            if (fieldsModel.getTaskFields() != null) {
                // Custom fields come with a "cf_" prefix that is stripped from their names
                for (TaskFieldApiModel field : fieldsModel.getTaskFields()) {
                    // Only fields with isDefault explicitly false are renamed; null or true leaves
                    // the name alone. The ^ anchor strips just a leading prefix, so "cf_priority"
                    // becomes "priority" while "my_cf_x" stays unchanged.
                    if (field.isDefault() != null && !field.isDefault()) {
                        field.setName(field.getName().replaceFirst("^cf_", ""));
                    }
                }
            }
            return fieldsModel;
        });
    }

    @Override
    @NonNull
    public List<String> getTaskFilterIds() {
        // Builds a new mutable list on each call, always in the order "all" then "completed", so
        // callers may change it freely.
        List<String> list = new ArrayList<>();
        list.add("all");
        list.add("completed");
        return list;
    }

    @Override
    @NonNull
    public Single<TaskApiModel> getTaskProperties(@NonNull String taskableType, @NonNull String parentId, @NonNull String taskId) {
        return api.getTaskProperties(taskableType, parentId, taskId).map(response -> ((TaskResponseApiModel) response).getTask());
    }

    @Override
    @NonNull
    public Single getTasksForModule(ModuleType moduleType, String parentId) {
        // Unwraps TasksResponse to its task list; the Single is raw, so callers cast the emitted
        // list themselves.
        return api.getTasksForModule(moduleType.getModuleString(), parentId).map(response -> ((TasksResponse) response).getTasks());
    }

    @Override
    @NonNull
    public Single getTasksForUser(@NonNull String workspaceId, int workSpaceType) {
        return api.getTasksForUser(workspaceId, workSpaceType).map(response -> ((TasksResponse) response).getTasks());
    }

    @Override
    public boolean isTaskCoachMarkScreenShown() {
        // Reads the flag that setTaskCoachMarkScreenShown writes to AppStore.
        return appStore.isTaskListCoachScreenShown();
    }

    @Override
    @NonNull
    public Single markTaskAsClosed(@NonNull ModuleType moduleType, @NonNull String parentId, @NonNull String taskId) {
        ArrayList arrayList = new ArrayList();
        // Sends one status field with the value "3"; all other task fields are left out of the
        // request.
        arrayList.add(new TaskFormFieldDomainModel("status", "3", true, "dropdown"));
        return updateTask(moduleType.getModuleString(), parentId, taskId, arrayList);
    }

    @Override
    @NonNull
    public Single markTaskAsOpen(@NonNull ModuleType moduleType, @NonNull String parentId, @NonNull String taskId) {
        ArrayList arrayList = new ArrayList();
        // Same shape as markTaskAsClosed but with the status value "1".
        arrayList.add(new TaskFormFieldDomainModel("status", "1", true, "dropdown"));
        return updateTask(moduleType.getModuleString(), parentId, taskId, arrayList);
    }

    @Override
    @NonNull
    public Single pickupTask(@NonNull ModuleType moduleType, @NonNull String parentId, @NonNull String taskId) {
        // The user id is read when pickupTask is called, not when the returned Single is
        // subscribed, so it reflects the user at call time.
        String id = getCurrentUserDetail().getId();
        ArrayList arrayList = new ArrayList();
        arrayList.add(new TaskFormFieldDomainModel("owner_id", id, true, "dropdown"));
        return updateTask(moduleType.getModuleString(), parentId, taskId, arrayList);
    }

    @Override
    public void setTaskCoachMarkScreenShown() {
        // Only ever stores true; nothing in this class sets the flag back.
        appStore.setTaskListCoachScreenShown(true);
    }

    @Override
    @NonNull
    public Completable toggleTaskStatus(ModuleType moduleType, String parentId, String taskId) {
        // Turns the API result into a Completable: isSuccess true completes, anything else fails
        // with TaskActionException.
        return this.api.toggleTaskStatus(moduleType.getModuleString(), parentId, taskId).flatMapCompletable(result -> {
            if (((GenericActionResult) result).isSuccess()) {
                return Completable.complete();
            }
            return Completable.error(new TaskActionException());
        });
    }

    @Override
    @NonNull
    public Single<TaskApiModel> updateTask(@NonNull String taskableType, @NonNull String parentId, @NonNull String taskId, @NonNull List<TaskFormFieldDomainModel> list) {
        // The API Single is kept in a variable so it can be used both for the completion check
        // and, through andThen, for the emitted task.
        Single updateTask = this.api.updateTask(taskableType, parentId, taskId, list);
        return updateTask.flatMapCompletable(response -> {
            // Completing a task counts as a user action for the app review prompt
            for (TaskFormFieldDomainModel field : list) {
                // The loop returns at the first status field whose value equals the id of
                // TaskStatus.COMPLETED; for example a list holding only owner_id never reaches the
                // review call and completes at once.
                if (field.getName().equals("status") && Objects.equals(field.getValue(), TaskStatus.COMPLETED.getId())) {
                    return NonFailableUseCaseExtensionKt.invokeRXCompletable(appReviewUseCase,
                            new AppReviewUseCase.Param(AppReviewUseCase.UserAction.MarkTaskComplete));
                }
            }
            return Completable.complete();
        }).andThen(updateTask).map(response -> ((TaskResponseApiModel) response).getTask());
    }
}
