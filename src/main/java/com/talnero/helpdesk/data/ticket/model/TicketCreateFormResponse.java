/*
 * Carries the ticket fields and attachments of a create form. The properties list is marked
 * non-null, while the attachments list may be null and must be checked by callers.
 */
package com.talnero.helpdesk.data.ticket.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talnero.helpdesk.domain.ticket.model.TicketAttachment;

import talnero.libraries.ticket.lib.data.model.support.form.TicketFieldHolder;

import java.util.List;

public class TicketCreateFormResponse {

    private List<TicketFieldHolder> ticketProperties;

    private List<TicketAttachment> ticketAttachments;


    /**
     * Stores both lists by reference without copying, so later changes to the caller's lists show
     * through the getters.
     */
    public TicketCreateFormResponse(@NonNull List<TicketFieldHolder> ticketProperties, @Nullable List<TicketAttachment> ticketAttachments) {
        this.ticketProperties = ticketProperties;
        this.ticketAttachments = ticketAttachments;
    }

    @Nullable
    public List<TicketAttachment> getTicketAttachments() {
        return ticketAttachments;
    }

    public List<TicketFieldHolder> getTicketProperties() {
        return ticketProperties;
    }

    @Override
    public String toString() {
        return "TicketCreateFormResponse{" +
            "ticketProperties=" + ticketProperties +
            ", ticketAttachments=" + ticketAttachments +
            '}';
    }
}
