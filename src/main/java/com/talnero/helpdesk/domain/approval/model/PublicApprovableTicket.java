/*
 * Describes a ticket shown with a public approval: identifiers, subject, status and priority
 * names, HTML description, requested service items and requester. Creation and update times are
 * stored as strings and parsed into Dates through DateParser on each read. A separate preformatted
 * creation time string is kept next to the raw one and returned as it is.
 */
package com.talnero.helpdesk.domain.approval.model;

import app.remoteconfig.DateParser;
import com.talnero.helpdesk.domain.ticket.model.ServiceRequestedItem;
import com.talnero.helpdesk.domain.ticket.model.TicketRequester;

import java.util.Date;
import java.util.List;

public class PublicApprovableTicket extends PublicApprovable {
    private String createdAt;
    private String displayId;
    private String id;
    private String subject;
    private String updatedAt;
    /**
     * Kept alongside createdAt and not derived from it; getFormattedCreatedAt returns it unparsed,
     * while getCreatedAt parses the raw value.
     */
    private String formattedCreatedAt;
    private String statusName;
    /**
     * Numeric priority paired with priorityName; neither is computed from the other here.
     */
    private int priority;
    private String priorityName;
    private String humanDisplayId;
    private String descriptionHtml;
    /**
     * Full list of requested service items, unlike ApprovableTicket, which only carries the first
     * item's name and a count.
     */
    private List<ServiceRequestedItem> serviceRequestedItems;

    private TicketRequester requester;

    /**
     * Parses the raw creation string on every call.
     */
    public Date getCreatedAt() {
        return DateParser.parse(createdAt);
    }

    public String getDisplayId() {
        return displayId;
    }

    public String getId() {
        return id;
    }

    public String getSubject() {
        return subject;
    }

    /**
     * Parses the raw update string on every call, the same way as getCreatedAt.
     */
    public Date getUpdatedAt() {
        return DateParser.parse(updatedAt);
    }

    public String getFormattedCreatedAt() {
        return formattedCreatedAt;
    }

    public String getStatusName() {
        return statusName;
    }

    public int getPriority() {
        return priority;
    }

    public String getPriorityName() {
        return priorityName;
    }

    public String getHumanDisplayId() {
        return humanDisplayId;
    }

    public String getDescriptionHtml() {
        return descriptionHtml;
    }

    public List<ServiceRequestedItem> getServiceRequestedItems() {
        return serviceRequestedItems;
    }

    public TicketRequester getRequester() {
        return requester;
    }

    @Override
    public String toString() {
        return "PublicApprovableTicket{" +
                "createdAt='" + createdAt + '\'' +
                ", displayId='" + displayId + '\'' +
                ", id='" + id + '\'' +
                ", subject='" + subject + '\'' +
                ", updatedAt='" + updatedAt + '\'' +
                ", formattedCreatedAt='" + formattedCreatedAt + '\'' +
                ", statusName='" + statusName + '\'' +
                ", priorityName='" + priorityName + '\'' +
                ", humanDisplayId='" + humanDisplayId + '\'' +
                ", descriptionHtml='" + descriptionHtml + '\'' +
                ", serviceRequestedItems=" + serviceRequestedItems +
                ", requester=" + requester +
                '}';
    }
}
