/*
 * Stores the given TaskDetailPresenter in a TaskDetailActivity's presenter field, replacing any
 * earlier one.
 */
package com.talnero.helpdesk.ui.user.task.activity;

import app.task.form.TaskDetailPresenter;

public abstract class TaskDetailActivityInjector {
    public static void injectPresenter(TaskDetailActivity activity, TaskDetailPresenter presenter) {
        activity.presenter = presenter;
    }
}
