package search;

import java.util.List;

import app.presenter.ErrorView;

/**
 * View of the department search presenters: the old results are dropped, then the new ones shown.
 */
public interface DepartmentSearchView extends ErrorView {
    void onAccountSwitched();

    void hideProgress();

    void showDepartments(List departments);
}
