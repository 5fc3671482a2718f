package app.view;

import java.util.List;

import account.SolutionDetailViewModel;

import app.presenter.AccountView;

/**
 * Approval screen contract. Items arrive as a raw List, and the position and count are plain ints.
 */
public interface ChangeApprovalView extends AccountView {
    void showApprovalCount(int count);

    void showApprovers();

    void showAttachment(SolutionDetailViewModel solutionDetailViewModel);

    void showItems(List items);

    void showLoading();

    void showPosition(int position);

    void showStatus(String status);
}
