/*
 * Defines the task operations offered to callers: reading task fields, task lists and single
 * tasks, creating, updating, deleting and changing the state of tasks attached to a parent record,
 * plus a locally stored coach-mark flag. A parent record is identified by a ModuleType, or by its
 * string form in getTaskProperties and updateTask, together with a parentId. Network work is
 * returned as Single or Completable, so nothing runs until a caller subscribes, while the filter
 * ids and the coach-mark flag are answered synchronously.
 */
package com.talnero.helpdesk.domain.task.interactor;

import io.reactivex.Completable;
import io.reactivex.Single;

import androidx.annotation.NonNull;

import com.talnero.helpdesk.domain.task.model.TaskFormFieldDomainModel;
import com.talnero.helpdesk.domain.task.model.v2.TaskApiModel;
import com.talnero.helpdesk.domain.task.model.v2.TaskFieldsApiModel;

import talnero.libraries.common.base.data.model.ModuleType;

import java.util.List;

public interface TaskInteractor {
    @NonNull
    Single<TaskFieldsApiModel> getTaskFields(@NonNull ModuleType moduleType);

    @NonNull
    List<String> getTaskFilterIds();

    @NonNull
    Single<TaskApiModel> getTaskProperties(@NonNull String taskableType, @NonNull String parentId, @NonNull String taskId);

    @NonNull
    Single getTasksForModule(ModuleType moduleType, String parentId);

    @NonNull
    Single getTasksForUser(@NonNull String workspaceId, int workSpaceType);

    boolean isTaskCoachMarkScreenShown();

    @NonNull
    Single markTaskAsClosed(@NonNull ModuleType taskableType, @NonNull String parentId, @NonNull String taskId);

    @NonNull
    Single markTaskAsOpen(@NonNull ModuleType taskableType, @NonNull String parentId, @NonNull String taskId);

    @NonNull
    Single pickupTask(@NonNull ModuleType taskableType, @NonNull String parentId, @NonNull String taskId);

    void setTaskCoachMarkScreenShown();

    /**
     * Takes the taskable type as a string, while markTaskAsClosed, markTaskAsOpen and pickupTask
     * take a ModuleType; in TaskInteractorImpl those convert it with getModuleString and then
     * delegate here, so their changes pass through this method.
     */
    @NonNull
    Single<TaskApiModel> updateTask(@NonNull String taskableType, @NonNull String parentId, @NonNull String taskId, @NonNull List<TaskFormFieldDomainModel> list);

    @NonNull
    Completable toggleTaskStatus(ModuleType taskableType, String parentId, String taskId);

    @NonNull
    Completable deleteTask(ModuleType taskableType, String parentId, String taskId);

    @NonNull
    Single<TaskApiModel> createTask(@NonNull ModuleType taskableType, @NonNull String parentId, @NonNull List<TaskFormFieldDomainModel> list);
}
