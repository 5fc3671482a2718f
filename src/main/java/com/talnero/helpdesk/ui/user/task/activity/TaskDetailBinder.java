/*
 * Exposes a static bind that assigns a TaskDetailPresenter to the presenter field of a
 * TaskDetailActivity, for use by injection code.
 */
package com.talnero.helpdesk.ui.user.task.activity;

import app.task.form.TaskDetailPresenter;

public abstract class TaskDetailBinder {
    // Injects the presenter into the activity
    public static void bind(TaskDetailActivity taskDetailActivity, TaskDetailPresenter taskDetailPresenter) {
        taskDetailActivity.presenter = taskDetailPresenter;
    }
}
