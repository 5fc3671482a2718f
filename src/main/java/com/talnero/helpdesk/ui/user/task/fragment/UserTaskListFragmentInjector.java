package com.talnero.helpdesk.ui.user.task.fragment;

import com.talnero.helpdesk.ui.user.task.presenter.UserTaskListPresenter;

public abstract class UserTaskListFragmentInjector {
    /**
     * Writes the package-private field directly. It must run before onCreateView calls
     * presenter.attachView.
     */
    public static void injectPresenter(UserTaskListFragment target, UserTaskListPresenter instance) {
        target.presenter = instance;
    }
}
