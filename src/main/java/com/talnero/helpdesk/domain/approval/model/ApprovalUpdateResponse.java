/*
 * Carries the outcome of one approval update: raw int status, id, update time as an unparsed
 * string and the last remark as an untyped list.
 */
package com.talnero.helpdesk.domain.approval.model;

import java.util.List;

public class ApprovalUpdateResponse {
    private int approvalStatus;
    private String id;
    private String updatedAt;
    private List<Object> lastRemark;

    public int getApprovalStatus() {
        return approvalStatus;
    }

    public String getId() {
        return id;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public List<Object> getLastRemark() {
        return lastRemark;
    }
}
