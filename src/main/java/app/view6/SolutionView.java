/*
 * Adds to Presenter abstract methods for listing, approving, rejecting and remarking on approval
 * items. Each item action receives the ModuleApprovalItemViewModel it concerns.
 */
package app.view6;

import app.presenter.Presenter;

import approval.model.ApprovalRemarkViewModel;
import approval.model.ModuleApprovalItemViewModel;

import account.Option;

public interface SolutionView extends Presenter {

    /**
     * Returns a boxed Boolean, so an implementation can return null, and callers that unbox it
     * must allow for that.
     */
    Boolean isUserAgent();

    void checkParallelApprovalsAccess();
    void reloadApprovals();
    void openRequestApproval(String title);
    void onRemarkTranslateClicked(String approvalId, int remarkIndex, ApprovalRemarkViewModel remark);

    void onApproveClicked(ModuleApprovalItemViewModel item);
    void onRejectClicked(ModuleApprovalItemViewModel item);
    void onMoreOptionsClicked(ModuleApprovalItemViewModel item);
    void approveApproval(ModuleApprovalItemViewModel item, String comment);
    void rejectApproval(ModuleApprovalItemViewModel item, String comment);
    void onApprovalOptionSelected(
            ModuleApprovalItemViewModel item, Option option);
}
