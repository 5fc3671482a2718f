/*
 * Adds to Presenter abstract methods for approver search, approval-type choice, template loading
 * and submitting approvers with a comment.
 */
package app.view6;

import java.util.List;

import app.presenter.Presenter;

import account.Option;

public interface ArticleListView extends Presenter {

    void submitApproval(List approvers, String comment);
    void openApprovalTypeOptions();
    void onApproversChanged();
    void loadTemplate(String templateId);
    void searchApprovers(String query);
    void selectApprovalType(Option approvalType);
}
