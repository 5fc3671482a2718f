/*
 * Wraps one Approval under a single field, read through getApproval.
 */
package com.talnero.helpdesk.domain.approval.model;

public class ApprovalHolder {
    private Approval approval;

    public Approval getApproval() {
        return approval;
    }

    @Override
    public String toString() {
        return "ApprovalHolder{" +
                "approval=" + approval +
                '}';
    }
}
