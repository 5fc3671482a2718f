/*
 * Extends the generic action result with the list of per-approval update responses from a bulk
 * action.
 */
package com.talnero.helpdesk.domain.approval.model;

import com.talnero.helpdesk.domain.user.model.GenericActionResult;

import java.util.List;

public class BulkApprovalActionResult extends GenericActionResult {
    public List<ApprovalUpdateResponseHolder> updatedApprovals;

    public BulkApprovalActionResult(boolean success, String message, String reason, List<ApprovalUpdateResponseHolder> updatedApprovals) {
        super(success, message, reason);
        this.updatedApprovals = updatedApprovals;
    }

    /**
     * Returns the same list that was passed to the constructor; the field is public, so it can
     * also be read or replaced directly.
     */
    public List<ApprovalUpdateResponseHolder> getUpdatedApprovals() {
        return updatedApprovals;
    }
}
