/*
 * Holds the list of approval entries for a module item, each wrapped in an ApprovalHolder.
 */
package com.talnero.helpdesk.domain.approval.model;

import java.util.List;

public class ModuleApprovalResponse {

    private List<ApprovalHolder> approvals;

    /**
     * Returns the stored list itself; it may be null when nothing was assigned.
     */
    public List<ApprovalHolder> getApprovals() {
        return approvals;
    }

    @Override
    public String toString() {
        return "ModuleApprovalResponse{" +
                "approvals=" + approvals +
                '}';
    }
}
