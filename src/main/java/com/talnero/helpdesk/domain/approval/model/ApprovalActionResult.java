/*
 * Adds an approval update response to the generic success, message and reason result, so a
 * single-approval action can return the updated state.
 */
package com.talnero.helpdesk.domain.approval.model;

import com.talnero.helpdesk.domain.user.model.GenericActionResult;

public class ApprovalActionResult extends GenericActionResult {

    private ApprovalUpdateResponse approval;

    /**
     * The first three arguments go straight to GenericActionResult; approval may be set alongside
     * any success value.
     */
    public ApprovalActionResult(boolean success, String message, String reason, ApprovalUpdateResponse approval) {
        super(success, message, reason);
        this.approval = approval;
    }

    public ApprovalUpdateResponse getApproval() {
        return approval;
    }
}
