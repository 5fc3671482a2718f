package app.view;

import java.util.List;

import account.SolutionDetailViewModel;

import app.presenter.AccountView;

/**
 * Solution search results contract. Items arrive as a raw List, and page numbers are plain ints.
 */
public interface ChangeApprovalView extends AccountView {
    void hidePageLoading(int page);

    void showAllLoaded();

    void openSolutionPreview(SolutionDetailViewModel solutionDetailViewModel);

    void addItems(List items);

    void clearItems();

    void showPageLoading(int page);

    void openUrl(String url);
}
