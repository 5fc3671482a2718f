/*
 * Extends the generic action result with the raw int approval status produced by an update action.
 */
package com.talnero.helpdesk.domain.approval.model;

import com.talnero.helpdesk.domain.user.model.GenericActionResult;

public class ApprovalUpdateResult extends GenericActionResult {

    private int approvalStatus;

    /**
     * Success, message and reason are handed to GenericActionResult; only approvalStatus is kept
     * here.
     */
    public ApprovalUpdateResult(boolean success, String message, String reason, int approvalStatus, String statusName) {
        super(success, message, reason);
        this.approvalStatus = approvalStatus;
    }

    public int getApprovalStatus() {
        return approvalStatus;
    }
}
