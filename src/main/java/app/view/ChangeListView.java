/*
 * Screen contract for a change list with a count, a page, a refresh state and a filter that can be
 * shown or cleared; changes arrive as a raw List.
 */
package app.view;

import java.util.List;

import app.presenter.AccountView;

import app.solutions.viewmodel.SolutionCategoryItemViewModel;

public interface ChangeListView extends AccountView {
    void clearFilter();

    void showChanges(List changes);

    void showCount(int count);

    void showFilter(SolutionCategoryItemViewModel solutionCategoryItemViewModel);

    void showPage(int page);

    void showRefresh();
}
