/*
 * Adds to Presenter abstract methods for loading members, choosing an approval type and submitting
 * an approval.
 */
package app.view6;

import app.presenter.Presenter;

import account.Option;

/**
 * Declares no error or message methods.
 */
public interface SolutionDetailView extends Presenter {

    void openApprovalTypeOptions();
    void onSelectionChanged();
    void loadMembers();
    void submitApproval();
    void selectApprovalType(Option approvalType);
}
