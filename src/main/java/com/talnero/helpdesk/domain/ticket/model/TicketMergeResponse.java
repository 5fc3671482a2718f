/*
 * Result of a ticket merge request: a success flag, a count, the target ticket id, and the source
 * tickets as one string.
 */
package com.talnero.helpdesk.domain.ticket.model;

public class TicketMergeResponse {
    private boolean result;
    private int count;
    private String targetTicketId;
    /**
     * Held as a single string, not a list.
     */
    private String sourceTickets;

    public boolean isResult() {
        return result;
    }

    public int getCount() {
        return count;
    }

    public String getTargetTicketId() {
        return targetTicketId;
    }

    public String getSourceTickets() {
        return sourceTickets;
    }

    @Override
    public String toString() {
        return "TicketMergeResponse{" +
                "result=" + result +
                ", count=" + count +
                ", targetTicketId='" + targetTicketId + '\'' +
                ", sourceTickets='" + sourceTickets + '\'' +
                '}';
    }
}
