/*
 * Collects a user's pending approvals: tickets, changes and the approval entries themselves, each
 * list holding wrapper objects.
 */
package com.talnero.helpdesk.domain.approval.model;

import java.util.List;

public class UserApprovalResponse {
    private List<ApprovableTicketHolder> approvableTickets;
    /**
     * Changes wrapped in ApprovableChangeHolder, kept next to the ticket list.
     */
    private List<ApprovableChangeHolder> approvableItilChanges;
    private List<ApprovalHolder> approvals;

    public List<ApprovableTicketHolder> getApprovableTickets() {
        return approvableTickets;
    }

    public List<ApprovableChangeHolder> getApprovableItilChanges() {
        return approvableItilChanges;
    }

    /**
     * Approval entries are wrapped in ApprovalHolder, like the list in ModuleApprovalResponse.
     */
    public List<ApprovalHolder> getApprovals() {
        return approvals;
    }

    @Override
    public String toString() {
        return "UserApprovalResponse{" +
                "approvableTickets=" + approvableTickets +
                ", approvableItilChanges=" + approvableItilChanges +
                ", approvals=" + approvals +
                '}';
    }
}
