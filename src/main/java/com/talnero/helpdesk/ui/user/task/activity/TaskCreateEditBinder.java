/*
 * Exposes a static bind that assigns a TaskFormListener to the presenter field of a
 * TaskCreateEditActivity, for use by injection code.
 */
package com.talnero.helpdesk.ui.user.task.activity;

import app.task.contract.TaskFormListener;

public abstract class TaskCreateEditBinder {
    // Injects the presenter into the activity
    public static void bind(TaskCreateEditActivity taskCreateEditActivity, TaskFormListener taskPresenter) {
        taskCreateEditActivity.presenter = taskPresenter;
    }
}
