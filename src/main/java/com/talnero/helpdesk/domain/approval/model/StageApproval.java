/*
 * Groups the approval entries of one level with that level's approval type and overall status. All
 * four values are fixed at construction and read-only afterwards.
 */
package com.talnero.helpdesk.domain.approval.model;

import com.talnero.helpdesk.domain.approval.util.ApprovalDomainConstants.ApprovalStatus;
import com.talnero.helpdesk.domain.approval.util.ApprovalDomainConstants.ApprovalType;

import java.util.List;

public class StageApproval {
    private int levelId;
    /**
     * Held as an enum here, while Approval keeps its type as an int and maps it on read.
     */
    private ApprovalType levelApprovalType;
    private ApprovalStatus levelApprovalStatus;
    private List<Approval> approvals;

    /**
     * Stores the given list itself rather than a copy, so later changes the caller makes to that
     * list show through getApprovals.
     */
    public StageApproval(int levelId, ApprovalType levelApprovalType, ApprovalStatus levelApprovalStatus, List<Approval> approvals) {
        this.levelId = levelId;
        this.levelApprovalType = levelApprovalType;
        this.levelApprovalStatus = levelApprovalStatus;
        this.approvals = approvals;
    }

    public int getLevelId() {
        return levelId;
    }

    public ApprovalType getLevelApprovalType() {
        return levelApprovalType;
    }

    public ApprovalStatus getLevelApprovalStatus() {
        return levelApprovalStatus;
    }

    public List<Approval> getApprovals() {
        return approvals;
    }

    @Override
    public String toString() {
        // Prints levelId inside quotes even though it is an int.
        return "StageApproval{" +
                "levelId='" + levelId + '\'' +
                ", levelApprovalType=" + levelApprovalType +
                ", levelApprovalStatus=" + levelApprovalStatus +
                ", approvals=" + approvals +
                '}';
    }
}
