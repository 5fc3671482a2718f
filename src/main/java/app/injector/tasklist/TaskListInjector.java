/*
 * Static helper that stores a TaskListPresenter in a ModuleTaskListFragment's presenter field,
 * replacing whatever it held.
 */
package app.injector.tasklist;

import app.task.list.TaskListPresenter;

import com.talnero.helpdesk.ui.user.task.fragment.ModuleTaskListFragment;

public abstract class TaskListInjector {
    public static void injectTaskListPresenter(ModuleTaskListFragment moduleTaskListFragment, TaskListPresenter taskListPresenter) {
        moduleTaskListFragment.presenter = taskListPresenter;
    }
}
