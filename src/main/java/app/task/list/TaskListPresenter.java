package app.task.list;

import account.Option;
import app.presenter.Presenter;
import task.list.model.TaskListItemViewModel;

/**
 * The tasks of one ticket or change, under the selected filter, with adding and opening a task.
 */
public interface TaskListPresenter extends Presenter {

    void loadTasks();

    void onAddTaskClicked();

    void finishWithResult();

    void showFilters();

    void onFilterSelected(Option option);

    void onTaskClicked(TaskListItemViewModel taskListItemViewModel);

    void onTaskAddResult(boolean isEdit, String updatedTaskId);

    void onTaskCreated(boolean isSuccess);
}
