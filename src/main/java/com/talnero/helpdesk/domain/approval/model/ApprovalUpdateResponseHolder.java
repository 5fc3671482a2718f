/*
 * Wraps one ApprovalUpdateResponse, given at construction, for use in bulk result lists.
 */
package com.talnero.helpdesk.domain.approval.model;

public class ApprovalUpdateResponseHolder {
    private ApprovalUpdateResponse approval;

    public ApprovalUpdateResponseHolder(ApprovalUpdateResponse approval) {
        this.approval = approval;
    }

    public ApprovalUpdateResponse getApproval() {
        return approval;
    }
}
