package com.talnero.helpdesk.domain.task.interactor;

import Dk.b_2;
import Dk.w_2;

import androidx.annotation.NonNull;

import com.talnero.helpdesk.domain.task.model.TaskFormFieldDomainModel;

import talnero.libraries.common.base.data.model.ModuleType;

import java.util.List;

/**
 * Task operations scoped by module type and parent id, plus the current user's task list and the
 * coach-mark flag.
 */
public interface TaskInteractor {
    @NonNull
    w_2 getTaskFields(@NonNull ModuleType moduleType);

    @NonNull
    List<String> getTaskFilterIds();

    @NonNull
    w_2 getTaskProperties(@NonNull String taskableType, @NonNull String parentId, @NonNull String taskId);

    @NonNull
    w_2 getTasksForModule(ModuleType moduleType, String parentId);

    @NonNull
    w_2 getTasksForUser(@NonNull String workspaceId, int workSpaceType);

    boolean isTaskCoachMarkScreenShown();

    @NonNull
    w_2 markTaskAsClosed(@NonNull ModuleType taskableType, @NonNull String parentId, @NonNull String taskId);

    @NonNull
    w_2 markTaskAsOpen(@NonNull ModuleType taskableType, @NonNull String parentId, @NonNull String taskId);

    @NonNull
    w_2 pickupTask(@NonNull ModuleType taskableType, @NonNull String parentId, @NonNull String taskId);

    void setTaskCoachMarkScreenShown();

    @NonNull
    w_2 updateTask(@NonNull String taskableType, @NonNull String parentId, @NonNull String taskId, @NonNull List<TaskFormFieldDomainModel> list);

    @NonNull
    b_2 toggleTaskStatus(ModuleType taskableType, String parentId, String taskId);

    @NonNull
    b_2 deleteTask(ModuleType taskableType, String parentId, String taskId);

    @NonNull
    w_2 createTask(@NonNull ModuleType taskableType, @NonNull String parentId, @NonNull List<TaskFormFieldDomainModel> list);
}
