/*
 * Describes a change shown with a public approval: dates, status, impact, priority, approval
 * status, description text, requester and planning fields. The dates are stored as strings and
 * parsed by DateParser each time a getter is called. Several values come in pairs, such as a
 * numeric approvalStatus with approvalStatusName and priority with priorityName, and the class
 * keeps both forms without deriving one from the other.
 */
package com.talnero.helpdesk.domain.approval.model;

import app.remoteconfig.DateParser;
import com.talnero.helpdesk.domain.change.model.ChangePlan;
import com.talnero.helpdesk.domain.change.model.ChangeRequester;

import java.util.Date;
import java.util.List;

public class PublicApprovableChange extends PublicApprovable {
    private String createdAt;
    private int approvalStatus;
    private String displayId;
    /**
     * The planned start and end are kept as raw strings; their getters return parsed Dates.
     */
    private String plannedEndDate;
    private String plannedStartDate;
    private String subject;
    private String humanDisplayId;
    private String statusName;
    private String impactName;
    private int priority;
    private String priorityName;
    private String approvalStatusName;
    /**
     * Plain and HTML forms of the description are separate fields, and nothing here converts
     * between them.
     */
    private String description;
    private String descriptionHtml;
    private ChangeRequester requester;

    /**
     * Planning sections of the change, each a ChangePlan, exposed as the stored list.
     */
    private List<ChangePlan> planningFields;

    public List<ChangePlan> getPlanningFields() {
        return planningFields;
    }

    /**
     * Parses the stored string again on each call rather than caching the Date.
     */
    public Date getCreatedAt() {
        return DateParser.parse(createdAt);
    }

    /**
     * Raw int status; unlike Approval, no enum mapping is applied here.
     */
    public int getApprovalStatus() {
        return approvalStatus;
    }

    public String getDisplayId() {
        return displayId;
    }

    public Date getPlannedEndDate() {
        return DateParser.parse(plannedEndDate);
    }

    public Date getPlannedStartDate() {
        return DateParser.parse(plannedStartDate);
    }

    public String getSubject() {
        return subject;
    }

    public String getHumanDisplayId() {
        return humanDisplayId;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getImpactName() {
        return impactName;
    }

    public int getPriority() {
        return priority;
    }

    public String getPriorityName() {
        return priorityName;
    }

    public String getApprovalStatusName() {
        return approvalStatusName;
    }

    public String getDescription() {
        return description;
    }

    public String getDescriptionHtml() {
        return descriptionHtml;
    }

    public ChangeRequester getRequester() {
        return requester;
    }

    @Override
    public String toString() {
        // Ends by appending super.toString(); PublicApprovable does not override it, so this adds
        // Object's class name and hash code after the closing brace.
        return "PublicApprovableChange{" +
                "createdAt='" + createdAt + '\'' +
                ", approvalStatus=" + approvalStatus +
                ", displayId='" + displayId + '\'' +
                ", plannedEndDate='" + plannedEndDate + '\'' +
                ", plannedStartDate='" + plannedStartDate + '\'' +
                ", subject='" + subject + '\'' +
                ", humanDisplayId='" + humanDisplayId + '\'' +
                ", statusName='" + statusName + '\'' +
                ", impactName='" + impactName + '\'' +
                ", priorityName='" + priorityName + '\'' +
                ", approvalStatusName='" + approvalStatusName + '\'' +
                ", description='" + description + '\'' +
                ", descriptionHtml='" + descriptionHtml + '\'' +
                ", requester=" + requester +
                ", planningFields='" + planningFields + '\'' +
                "} " + super.toString();
    }
}
