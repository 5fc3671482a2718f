package app.view;

import account.SolutionDetailViewModel;

import app.presenter.AccountView;

import app.solutions.viewmodel.SolutionsScreenViewModel;

/**
 * Solutions screen contract. showTabs takes two SolutionsScreenViewModel values in first, second
 * order, and showing and hiding the loading are separate calls.
 */
public interface ChangeNotesView extends AccountView {
    void openPreview(SolutionDetailViewModel solutionDetailViewModel);

    void hideLoading(int page);

    void showTabs(SolutionsScreenViewModel first, SolutionsScreenViewModel second);

    void resetLists();

    void showTitle(String title);

    void showLoading(int page);

    void showAllLoaded(int page);

    void openUrl(String url);
}
