/*
 * Sets the task list presenter on the fragment by writing its package-visible field directly.
 */
package com.talnero.helpdesk.ui.user.task.fragment;

import app.task.form.TaskListPresenter;

public abstract class UserTaskListFragmentInjector {
    public static void injectPresenter(UserTaskListFragment target, TaskListPresenter instance) {
        target.presenter = instance;
    }
}
