package approval.view;

import app.presenter.Presenter;

/**
 * Every argument is a plain int. Callers, not this interface, decide whether it is a resource, a
 * visibility value or a count.
 */
public interface ApprovalView extends Presenter {

    void showID(int cabInStatusId);

    void showDialog();

    void showStatusLabel(int statusApprovedRes);

    void showStatusColor(int statusApprovedColorRes);

    void showTextRes(int approvalActionDoneRes);

    void showColorRes(int approvalActionDoneColorRes);

    void showVisibility(int visibility);

    void showIconRes(int keyboardArrowUpDown);

    void clearSelection();

    void showLoading();

    void hideLoading();

    void showErrorMessage(int errorMessage);

    void showRetry();

    void showItemCount(int approverSize);

    void showEmptyState();

    void showRemarkCount(int remarkRes);

    void showPosition(int index);

    void hideProgress();
}
