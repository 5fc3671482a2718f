/*
 * Models an approval reached through a public link, together with the approvable it concerns.
 * Status is stored as an int and returned as an enum through ApprovalDomainUtil, and the
 * approvable type is mapped to a ModuleType through DomainUtil. Status, remark, update time and
 * the approvable itself can be replaced after creation. Unlike Approval, the class keeps Object's
 * identity-based equals and hashCode.
 */
package com.talnero.helpdesk.domain.approval.model;

import androidx.annotation.Nullable;

import app.remoteconfig.DateParser;
import com.talnero.helpdesk.domain.approval.util.ApprovalDomainConstants.ApprovalStatus;
import com.talnero.helpdesk.domain.approval.util.ApprovalDomainUtil;
import talnero.libraries.common.base.data.model.ModuleType;
import com.talnero.helpdesk.domain.common.util.DomainUtil;

import java.util.Date;
import java.util.List;

public class PublicApproval {
    private String approvableId;
    private String approvableType;
    private int approvalStatus;
    private String createdAt;
    private String delegateeId;
    private String id;
    private String memberId;
    private List<List<Object>> remark;
    private String token;
    private String updatedAt;
    private String userId;
    private List<ApprovalMemberDetail> remarkDelegatees;
    /**
     * Typed as the empty base class; callers must check whether it is a PublicApprovableTicket or
     * a PublicApprovableChange before reading fields.
     */
    private PublicApprovable approvable;

    public String getApprovableId() {
        return approvableId;
    }

    /**
     * Annotated nullable because the value comes from DomainUtil's mapping of the stored string.
     */
    @Nullable
    public ModuleType getApprovableType() {
        return DomainUtil.getModuleType(approvableType);
    }

    public ApprovalStatus getApprovalStatus() {
        return ApprovalDomainUtil.getApprovalStatus(approvalStatus);
    }

    /**
     * Takes the raw int, while getApprovalStatus returns the mapped enum.
     */
    public void setApprovalStatus(int approvalStatus) {
        this.approvalStatus = approvalStatus;
    }

    /**
     * Returns the raw string, unlike getUpdatedAt, which parses into a Date.
     */
    public String getCreatedAt() {
        return createdAt;
    }

    public String getDelegateeId() {
        return delegateeId;
    }

    public String getId() {
        return id;
    }

    public String getMemberId() {
        return memberId;
    }

    public List<List<Object>> getRemark() {
        return remark;
    }

    public void setRemark(List<List<Object>> remark) {
        this.remark = remark;
    }

    public String getToken() {
        return token;
    }

    /**
     * Parses the stored string on every call; setUpdatedAt takes that string form.
     */
    public Date getUpdatedAt() {
        return  DateParser.parse(updatedAt);
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getUserId() {
        return userId;
    }

    public List<ApprovalMemberDetail> getRemarkDelegatees() {
        return remarkDelegatees;
    }

    public PublicApprovable getApprovable() {
        return approvable;
    }

    /**
     * Replaces the approvable wholesale; any subclass of PublicApprovable is accepted.
     */
    public void setApprovable(PublicApprovable approvable) {
        this.approvable = approvable;
    }

    @Override
    public String toString() {
        return "PublicApproval{" +
                "approvableId='" + approvableId + '\'' +
                ", approvableType='" + approvableType + '\'' +
                ", approvalStatus=" + approvalStatus +
                ", createdAt='" + createdAt + '\'' +
                ", delegateeId='" + delegateeId + '\'' +
                ", id='" + id + '\'' +
                ", memberId='" + memberId + '\'' +
                ", remark=" + remark +
                ", token='" + token + '\'' +
                ", updatedAt='" + updatedAt + '\'' +
                ", userId='" + userId + '\'' +
                ", remarkDelegatees=" + remarkDelegatees +
                ", approvable=" + approvable +
                '}';
    }
}
