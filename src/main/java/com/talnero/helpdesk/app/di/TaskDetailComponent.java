/*
 * Injects the task detail activity from a factory given the owning module, that module's display
 * id and the task's id.
 */
package com.talnero.helpdesk.app.di;

import account.ModuleType2;
import com.talnero.helpdesk.ui.user.task.activity.TaskDetailActivity;

public interface TaskDetailComponent {
    void inject(TaskDetailActivity activity);

    interface Factory {
        TaskDetailComponent create(ModuleType2 module, String moduleDisplayId, String taskId);
    }
}
