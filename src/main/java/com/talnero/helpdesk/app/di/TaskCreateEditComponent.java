/*
 * Injects the task create/edit activity from a factory given the parent module, its display id, a
 * create-or-edit flag, and the task's display and workspace ids.
 */
package com.talnero.helpdesk.app.di;

import account.ModuleType2;
import com.talnero.helpdesk.ui.user.task.activity.TaskCreateEditActivity;

public interface TaskCreateEditComponent {
    void inject(TaskCreateEditActivity activity);

    interface Factory {
        TaskCreateEditComponent create(ModuleType2 module, String moduleDisplayId, boolean isTaskCreate,
                                       String taskDisplayId, String taskWorkspaceId);
    }
}
