/*
 * Models one approver's entry on an approvable item. Most values are stored as raw strings and
 * ints, and getters convert them on each read. The approvable type becomes a ModuleType through
 * DomainUtil, the timestamps become Dates through DateParser, and the status and type ints become
 * enums. Only status, update time and remark can be changed after creation. Equality and hashing
 * depend on id alone, so an updated copy still matches its earlier instance in sets and lists.
 */
package com.talnero.helpdesk.domain.approval.model;

import androidx.annotation.Nullable;

import app.remoteconfig.DateParser;
import com.talnero.helpdesk.domain.approval.util.ApprovalDomainConstants.ApprovalStatus;
import com.talnero.helpdesk.domain.approval.util.ApprovalDomainConstants.ApprovalType;
import com.talnero.helpdesk.domain.approval.util.ApprovalDomainUtil;
import talnero.libraries.common.base.data.model.ModuleType;
import com.talnero.helpdesk.domain.common.util.DomainUtil;

import java.util.Date;
import java.util.List;

public class Approval {
    private String approvableId;
    private String approvableType;
    private String createdAt;
    private String delegateeId;
    private String id;
    /**
     * The approval level this entry belongs to; StageApproval groups entries by a level id of the
     * same int form.
     */
    private int levelId;
    private String updatedAt;
    private String approvalJwtToken;
    private String accountId;
    private int approvalStatus;
    private int approvalType;
    private String memberId;
    /**
     * Remarks as nested lists of untyped values; nothing in this class reads their inner
     * structure.
     */
    private List<List<Object>> remark;
    private String token;
    private String userId;
    private List<ApprovalMemberDetail> remarkDelegatees;
    private ApprovalMemberDetail member;
    private ApprovalMemberDetail delegatee;

    public String getApprovableId() {
        return approvableId;
    }

    /**
     * Annotated nullable because the result comes from DomainUtil's mapping of the stored string,
     * not from a stored enum.
     */
    @Nullable
    public ModuleType getApprovableType() {
        return DomainUtil.getModuleType(approvableType);
    }

    /**
     * Parses the stored string again on every call, so callers get a fresh Date each time rather
     * than a cached one.
     */
    public Date getCreatedAt() {
        return DateParser.parse(createdAt);
    }

    public String getDelegateeId() {
        return delegateeId;
    }

    public String getId() {
        return id;
    }

    public int getLevelId() {
        return levelId;
    }

    public Date getUpdatedAt() {
        return DateParser.parse(updatedAt);
    }

    public String getApprovalJwtToken() {
        return approvalJwtToken;
    }

    public ApprovalMemberDetail getMember() {
        return member;
    }

    public ApprovalMemberDetail getDelegatee() {
        return delegatee;
    }

    public String getAccountId() {
        return accountId;
    }

    /**
     * The status is kept as an int and turned into an enum by ApprovalDomainUtil on each read,
     * which keeps it in step with setApprovalStatus.
     */
    public ApprovalStatus getApprovalStatus() {
        return ApprovalDomainUtil.getApprovalStatus(approvalStatus);
    }

    /**
     * Compares the stored int with each known type's value in turn. Any int that matches none of
     * EVERYONE, ANYONE, MAJORITY or FIRST_RESPONDER falls back to EVERYONE, so the method never
     * returns null.
     */
    public ApprovalType getApprovalType() {
        return approvalType == ApprovalType.EVERYONE.getValue() ? ApprovalType.EVERYONE :
                approvalType == ApprovalType.ANYONE.getValue() ? ApprovalType.ANYONE :
                        approvalType == ApprovalType.MAJORITY.getValue() ? ApprovalType.MAJORITY :
                                approvalType == ApprovalType.FIRST_RESPONDER.getValue() ? ApprovalType.FIRST_RESPONDER :
                                        ApprovalType.EVERYONE;
    }

    public String getMemberId() {
        return memberId;
    }

    public List<List<Object>> getRemark() {
        return remark;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public List<ApprovalMemberDetail> getRemarkDelegatees() {
        return remarkDelegatees;
    }

    /**
     * Takes the raw int, not the enum; getApprovalStatus maps it back on the next read.
     */
    public void setApprovalStatus(int approvalStatus) {
        this.approvalStatus = approvalStatus;
    }

    /**
     * Takes the unparsed string form; getUpdatedAt parses it when read.
     */
    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setRemark(List<List<Object>> remark) {
        this.remark = remark;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Approval approval = (Approval) o;

        return id != null ? id.equals(approval.id) : approval.id == null;
    }

    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "Approval{" +
                "approvableId='" + approvableId + '\'' +
                ", approvableType='" + approvableType + '\'' +
                ", createdAt='" + createdAt + '\'' +
                ", delegateeId='" + delegateeId + '\'' +
                ", id='" + id + '\'' +
                ", levelId=" + levelId +
                ", updatedAt='" + updatedAt + '\'' +
                ", approvalJwtToken='" + approvalJwtToken + '\'' +
                ", accountId='" + accountId + '\'' +
                ", approvalStatus=" + approvalStatus +
                ", approvalType=" + approvalType +
                ", memberId='" + memberId + '\'' +
                ", remark=" + remark +
                ", token='" + token + '\'' +
                ", userId='" + userId + '\'' +
                ", remarkDelegatees=" + remarkDelegatees +
                ", member=" + member +
                ", delegatee=" + delegatee +
                '}';
    }
}
