/*
 * Stores the given TaskFormListener in a TaskCreateEditActivity's presenter field, replacing any
 * earlier value.
 */
package com.talnero.helpdesk.ui.user.task.activity;

import app.task.contract.TaskFormListener;

public abstract class TaskCreateEditActivityInjector {
    public static void injectPresenter(TaskCreateEditActivity activity, TaskFormListener presenter) {
        activity.presenter = presenter;
    }
}
