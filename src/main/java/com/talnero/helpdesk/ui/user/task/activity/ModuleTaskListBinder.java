/*
 * Exposes a static bind that assigns a TaskListPresenter to the presenter field of a
 * ModuleTaskListActivity, for use by injection code.
 */
package com.talnero.helpdesk.ui.user.task.activity;

import app.task.list.TaskListPresenter;

public abstract class ModuleTaskListBinder {
    // Injects the presenter into the activity
    public static void bind(ModuleTaskListActivity moduleTaskListActivity, TaskListPresenter taskListPresenter) {
        moduleTaskListActivity.presenter = taskListPresenter;
    }
}
