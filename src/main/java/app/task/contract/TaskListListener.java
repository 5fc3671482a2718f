package app.task.contract;

import account.Option;
import app.presenter.Presenter;
import task.list.model.TaskListItemViewModel;

/**
 * The signed-in user's tasks, paged, under the selected filter.
 */
public interface TaskListListener extends Presenter {

    void refresh();

    void loadNextPage();

    void showFilters();

    void selectFilter(Option filter);

    void onTaskClicked(TaskListItemViewModel task);

    void onSyncFinished(boolean success, String message);
}
