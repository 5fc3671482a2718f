/*
 * Describes a ticket awaiting approval with its identifiers, a short summary of its requested
 * items and the requester's member detail. All fields are read through getters only.
 */
package com.talnero.helpdesk.domain.approval.model;

public class ApprovableTicket {
    private String displayId;
    private String id;
    private String humanDisplayId;
    /**
     * Carries only the first item's name; with requestedItemsCount it summarises the requested
     * items without holding the list.
     */
    private String firstRequestedItemName;
    /**
     * A primitive int, so it reads 0 rather than null when no value was assigned.
     */
    private int requestedItemsCount;
    private ApprovalMemberDetail requester;

    public String getDisplayId() {
        return displayId;
    }

    public String getId() {
        return id;
    }

    public String getHumanDisplayId() {
        return humanDisplayId;
    }

    public String getFirstRequestedItemName() {
        return firstRequestedItemName;
    }

    public int getRequestedItemsCount() {
        return requestedItemsCount;
    }

    public ApprovalMemberDetail getRequester() {
        return requester;
    }

    @Override
    public String toString() {
        // Nests the requester's own toString inside this one.
        return "ApprovableTicket{" +
                "displayId='" + displayId + '\'' +
                ", id='" + id + '\'' +
                ", humanDisplayId='" + humanDisplayId + '\'' +
                ", firstRequestedItemName='" + firstRequestedItemName + '\'' +
                ", requestedItemsCount=" + requestedItemsCount +
                ", requester=" + requester +
                '}';
    }
}
