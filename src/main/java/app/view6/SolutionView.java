package app.view6;

import app.presenter.Presenter;

import approval.model.ApprovalRemarkViewModel;
import approval.model.ModuleApprovalItemViewModel;

import account.Option;

public interface SolutionView extends Presenter {

    /**
     * Returns a boxed Boolean, so a caller that unboxes it directly throws NullPointerException if
     * an implementation returns null.
     */
    Boolean isUserAgent();

    void showLoading();
    void hideLoading();
    void showMessage(String msg);
    void showError(String title, int iconRes, ApprovalRemarkViewModel remark);

    void showSolution(ModuleApprovalItemViewModel solution);
    void showSolutionDraft(ModuleApprovalItemViewModel solution);
    void showSolutionPreview(ModuleApprovalItemViewModel solution);
    void showSolutionLink(ModuleApprovalItemViewModel solution, String id);
    void rejectApproval(ModuleApprovalItemViewModel item, String comment);
    void showSolutionWithCallback(
            ModuleApprovalItemViewModel item, Option callback);
}
