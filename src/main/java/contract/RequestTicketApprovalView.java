/*
 * Declares the calls that fill the approval type and approvers, show field errors and progress,
 * and report a successful request.
 */
package contract;

import app.presenter.ErrorView;

import java.util.List;

/**
 * The request-approval sheet of a ticket, as its presenter drives it.
 */
public interface RequestTicketApprovalView extends ErrorView {

    void onRequestApprovalSuccess();

    void showToError();

    void hideErrors();

    void showDescriptionError();

    void updateApprovalType(String approvalTypeText);

    /**
     * Returns a raw List, so callers must cast each selected approver they read.
     */
    List getSelectedApprovers();

    void showSubmitProgress();

    void hideSubmitProgress();

    void setApprovalDetails(String approvalTypeText, String requestApprovalTemplate);

    void showApprovers(List approvers);

    void setApprovalTypeVisibility(boolean visible);

    void clearApprovers();

    void showProgress();

    void showApprovalTypeOptions(List approvalTypeOptions);

    void hideProgress();
}
