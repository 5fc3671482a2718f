package app.view;

import java.util.List;

import account.SolutionDetailViewModel;

import app.presenter.AccountView;

/**
 * Presenter-driven screen contract. The search field, the list and the loading state each have a
 * show and a hide or clear call of their own.
 */
public interface ChangeDetailsView extends AccountView {
    void hideSearch();

    void showSearch();

    void showLoading();

    void hideLoading();

    void clearItems();

    void showPreview(SolutionDetailViewModel solutionDetailViewModel);

    void showItems(List items);

    void returnSolutionLink(String solutionLink);
}
