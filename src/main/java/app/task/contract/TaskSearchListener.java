package app.task.contract;

import app.presenter.Presenter;

/**
 * The task picker's search: each query typed into the field.
 */
public interface TaskSearchListener extends Presenter {

    void onSearchQueryChanged(String query);
}
