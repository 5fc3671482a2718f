/*
 * Pairs an item's overall approval status with a flag for whether the current user still has an
 * approval to act on. Both values are fixed at construction and read-only afterwards.
 */
package com.talnero.helpdesk.domain.approval.model;

import com.talnero.helpdesk.domain.approval.util.ApprovalDomainConstants.ApprovalStatus;

public class ModuleApprovalInformation {
    private ApprovalStatus approvalStatus;
    /**
     * A primitive boolean, so it is never null; false means the user has nothing pending to act
     * on.
     */
    private boolean doesUserHasApprovalToActOn;

    public ModuleApprovalInformation(ApprovalStatus approvalStatus, boolean doesUserHasApprovalToActOn) {
        this.approvalStatus = approvalStatus;
        this.doesUserHasApprovalToActOn = doesUserHasApprovalToActOn;
    }

    public ApprovalStatus getApprovalStatus() {
        return approvalStatus;
    }

    public boolean isDoesUserHasApprovalToActOn() {
        return doesUserHasApprovalToActOn;
    }

    @Override
    public String toString() {
        return "ModuleApprovalInformation{" +
                "approvalStatus=" + approvalStatus +
                ", doesUserHasApprovalToActOn=" + doesUserHasApprovalToActOn +
                '}';
    }
}
