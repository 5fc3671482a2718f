/*
 * Mutable model of one change record: identifiers, type, status, priority, risk, impact, approval,
 * owner, requester, descriptions, attachments, planning fields and workspace. Many values come in
 * pairs of a raw value and a separate name field, such as status and statusName, and nothing here
 * keeps them in step. Date fields are stored as strings and parsed into ZonedDateTime by their
 * getters on every call, using the ISO date-time format, and null text gives null. Setters assign
 * values without checks, and toString prints every field.
 */
package com.talnero.helpdesk.domain.change.model;

import androidx.annotation.Nullable;

import java.time.ZonedDateTime;
import java.util.List;

import datetime.DateFormats;
import datetime.DateTimeParser;

public class Change {
    private String changeType;
    /**
     * Raw timestamp text; getCreatedAt parses it on demand, and setCreatedAt stores the text
     * unchanged.
     */
    private String createdAt;
    /**
     * Primitive, so a change counts as not deleted until setDeleted(true) is called.
     */
    private boolean deleted;
    private String displayId;
    private String id;
    private String impact;
    private String ownerId;
    private String plannedStartDate;
    private String plannedEndDate;
    /**
     * Defaults to 0 when never set, since it is a primitive int.
     */
    private int priority;
    private String risk;
    private String status;
    private String subject;
    private String stateFlowId;
    private String updatedAt;
    private String approvalStatus;
    /**
     * Stored and returned by reference, so callers share the same list instance.
     */
    private List<String> stateTraversal;

    private String description;
    private String descriptionHtml;
    /**
     * Kept apart from displayId and id; the class links none of the three identifiers.
     */
    private String humanDisplayId;
    private String statusName;
    private String impactName;
    private String priorityName;
    /**
     * Stored separately from risk; no getter derives one from the other.
     */
    private String riskType;
    private String approvalStatusName;
    private String changeTypeName;
    private String ownerName;
    private String groupName;
    private String workspaceId;

    public String getApprovalStatus() {
        return approvalStatus;
    }

    public String getApprovalStatusName() {
        return approvalStatusName;
    }

    /**
     * Attachments, requester, window meta, owner and planning fields are declared at the end of
     * the class but behave like the other fields.
     */
    public List<ChangeAttachment> getAttachments() {
        return attachments;
    }

    public String getChangeType() {
        return changeType;
    }

    public String getChangeTypeName() {
        return changeTypeName;
    }

    public ChangeWindowMeta getChangeWindowMeta() {
        return changeWindowMeta;
    }

    public ZonedDateTime getCreatedAt() {
        // Parsed on every call rather than cached, so the text is never checked when it is stored
        // and is only read as a date here.
        if (this.createdAt != null) return DateTimeParser.parse(this.createdAt, DateFormats.ISO_DATE_TIME_FORMAT);
        return null;
    }

    public String getDescription() {
        return description;
    }

    public String getDescriptionHtml() {
        return descriptionHtml;
    }

    public String getDisplayId() {
        return displayId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getHumanDisplayId() {
        return humanDisplayId;
    }

    public String getId() {
        return id;
    }

    public String getImpact() {
        return impact;
    }

    public String getImpactName() {
        return impactName;
    }

    /**
     * Returns the nested owner object; ownerId and ownerName are separate fields not derived from
     * it, so the three can disagree if they are set independently.
     */
    public ChangeOwner getOwner() {
        return owner;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public String getOwnerName() {
        return ownerName;
    }

    @Nullable
    public ZonedDateTime getPlannedEndDate() {
        // Same pattern as getCreatedAt: null text gives null, otherwise the ISO date-time text is
        // parsed; for example, a change with only plannedStartDate set returns null here.
        if (this.plannedEndDate != null) return DateTimeParser.parse(this.plannedEndDate, DateFormats.ISO_DATE_TIME_FORMAT);
        return null;
    }

    @Nullable
    public ZonedDateTime getPlannedStartDate() {
        if (this.plannedStartDate != null) return DateTimeParser.parse(this.plannedStartDate, DateFormats.ISO_DATE_TIME_FORMAT);
        return null;
    }

    public List<ChangePlan> getPlanningFields() {
        return planningFields;
    }

    public int getPriority() {
        return priority;
    }

    public String getPriorityName() {
        return priorityName;
    }

    public ChangeRequester getRequester() {
        return requester;
    }

    public String getRisk() {
        return risk;
    }

    public String getRiskType() {
        return riskType;
    }

    public String getStateFlowId() {
        return stateFlowId;
    }

    public List<String> getStateTraversal() {
        return stateTraversal;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getSubject() {
        return subject;
    }

    /**
     * Parsed view of updatedAt; getUpdatedDate returns the same field as unparsed text.
     */
    @Nullable
    public ZonedDateTime getUpdatedAt() {
        if (this.updatedAt != null) return DateTimeParser.parse(this.updatedAt, DateFormats.ISO_DATE_TIME_FORMAT);
        return null;
    }

    /**
     * Returns the raw updatedAt text without parsing, for callers that need the string itself.
     */
    public String getUpdatedDate() {
        return updatedAt;
    }

    public String getWorkspaceId() {
        return workspaceId;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setApprovalStatus(String approvalStatus) {
        this.approvalStatus = approvalStatus;
    }

    public void setApprovalStatusName(String approvalStatusName) {
        this.approvalStatusName = approvalStatusName;
    }

    public void setAttachments(List<ChangeAttachment> attachments) {
        this.attachments = attachments;
    }

    public void setChangeType(String changeType) {
        this.changeType = changeType;
    }

    public void setChangeTypeName(String changeTypeName) {
        this.changeTypeName = changeTypeName;
    }

    public void setChangeWindowMeta(ChangeWindowMeta changeWindowMeta) {
        this.changeWindowMeta = changeWindowMeta;
    }

    /**
     * Stores the text as is; it must be ISO date-time text for getCreatedAt to parse it.
     */
    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDescriptionHtml(String descriptionHtml) {
        this.descriptionHtml = descriptionHtml;
    }

    public void setDisplayId(String displayId) {
        this.displayId = displayId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setHumanDisplayId(String humanDisplayId) {
        this.humanDisplayId = humanDisplayId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImpact(String impact) {
        this.impact = impact;
    }

    public void setImpactName(String impactName) {
        this.impactName = impactName;
    }

    public void setOwner(ChangeOwner owner) {
        this.owner = owner;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    /**
     * Planned end and start are set independently, and nothing here checks their order.
     */
    public void setPlannedEndDate(String plannedEndDate) {
        this.plannedEndDate = plannedEndDate;
    }

    public void setPlannedStartDate(String plannedStartDate) {
        this.plannedStartDate = plannedStartDate;
    }

    public void setPlanningFields(List<ChangePlan> planningFields) {
        this.planningFields = planningFields;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setPriorityName(String priorityName) {
        this.priorityName = priorityName;
    }

    public void setRequester(ChangeRequester requester) {
        this.requester = requester;
    }

    public void setRisk(String risk) {
        this.risk = risk;
    }

    public void setRiskType(String riskType) {
        this.riskType = riskType;
    }

    public void setStateFlowId(String stateFlowId) {
        this.stateFlowId = stateFlowId;
    }

    /**
     * Keeps the caller's list reference, so later edits to that list show up through
     * getStateTraversal.
     */
    public void setStateTraversal(List<String> stateTraversal) {
        this.stateTraversal = stateTraversal;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setWorkspaceId(String workspaceId) {
        this.workspaceId = workspaceId;
    }

    /**
     * Includes the raw date strings and the nested objects, whose own toString methods decide how
     * those appear.
     */
    @Override
    public String toString() {
        return "Change{" +
                "approvalStatus=" + approvalStatus +
                ", changeType=" + changeType +
                ", createdAt='" + createdAt + '\'' +
                ", deleted=" + deleted +
                ", displayId='" + displayId + '\'' +
                ", id='" + id + '\'' +
                ", impact='" + impact + '\'' +
                ", ownerId='" + ownerId + '\'' +
                ", plannedStartDate='" + plannedStartDate + '\'' +
                ", plannedEndDate='" + plannedEndDate + '\'' +
                ", priority=" + priority +
                ", risk='" + risk + '\'' +
                ", status='" + status + '\'' +
                ", subject='" + subject + '\'' +
                ", stateFlowId='" + stateFlowId + '\'' +
                ", stateTraversal=" + stateTraversal +
                ", updatedAt='" + updatedAt + '\'' +
                ", statusName='" + statusName + '\'' +
                ", impactName='" + impactName + '\'' +
                ", priorityName='" + priorityName + '\'' +
                ", humanDisplayId='" + humanDisplayId + '\'' +
                ", riskType='" + riskType + '\'' +
                ", changeTypeName='" + changeTypeName + '\'' +
                ", approvalStatusName='" + approvalStatusName + '\'' +
                ", description='" + description + '\'' +
                ", descriptionHtml='" + descriptionHtml + '\'' +
                ", requester=" + requester +
                ", changeWindowMeta=" + changeWindowMeta +
                ", owner=" + owner +
                ", attachments=" + attachments +
                ", planningFields=" + planningFields +
                ", groupName=" + groupName +
                ", ownerName=" + ownerName +
                ", workspaceId=" + workspaceId +
                '}';
    }

    /**
     * These five fields hold nested models and lists; their getters and setters sit earlier among
     * the others.
     */
    private ChangeRequester requester;
    private ChangeWindowMeta changeWindowMeta;
    private ChangeOwner owner;
    private List<ChangeAttachment> attachments;
    private List<ChangePlan> planningFields;
}
