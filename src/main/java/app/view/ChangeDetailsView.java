package app.view;

import java.util.List;

import account.SolutionDetailViewModel;

import app.presenter.AccountView;

/**
 * Presenter-driven screen contract. Loading, content, empty and error each have their own call,
 * and hiding the loading state is a call of its own.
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
