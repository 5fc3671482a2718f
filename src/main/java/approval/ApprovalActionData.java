/*
 * Pairs one of three approval-item actions with that item's view model; both are set in the
 * constructor and only read back afterwards.
 */
package approval;

import approval.model.ModuleApprovalItemViewModel;

public class ApprovalActionData {

    public enum Action {
        APPROVE_CLICKED, REJECT_CLICKED, MORE_OPTION_CLICKED
    }

    private Action action;
    private ModuleApprovalItemViewModel payload;

    public ApprovalActionData(Action action, ModuleApprovalItemViewModel payload) {
        this.action = action;
        this.payload = payload;
    }

    public Action getAction() {
        return action;
    }

    public ModuleApprovalItemViewModel getPayload() {
        return payload;
    }
}
