/*
 * Stores the given TaskListPresenter in a ModuleTaskListActivity's presenter field, replacing any
 * earlier value.
 */
package com.talnero.helpdesk.ui.user.task.activity;

import app.task.list.TaskListPresenter;

public abstract class ModuleTaskListActivityInjector {
    public static void injectPresenter(ModuleTaskListActivity activity, TaskListPresenter presenter) {
        activity.presenter = presenter;
    }
}
