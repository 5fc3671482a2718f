/*
 * Holds the data for a ticket creation form: field properties keyed by string, and an optional
 * list of attachments. Both are set once in the constructor and have no setters, and the
 * constructor stores the map and list by reference without copying them.
 */
package com.talnero.helpdesk.domain.ticket.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import talnero.libraries.ticket.lib.data.model.support.form.TicketFieldProperty;

import java.util.List;
import java.util.Map;

public class TicketCreateFormDomainModel {

    private Map<String, TicketFieldProperty> fieldProperties;
    private List<TicketAttachment> attachments;

    public TicketCreateFormDomainModel(@NonNull Map<String, TicketFieldProperty> fieldProperties, @Nullable List<TicketAttachment> attachments) {
        this.fieldProperties = fieldProperties;
        this.attachments = attachments;
    }

    /**
     * Returns null if the constructor received null, so callers must check before iterating.
     */
    @Nullable
    public List<TicketAttachment> getAttachments() {
        return attachments;
    }

    public Map<String, TicketFieldProperty> getFieldProperties() {
        return fieldProperties;
    }

    @Override
    public String toString() {
        return "TicketCreateFormDomainModel{" +
                "fieldProperties=" + fieldProperties +
                ", attachments=" + attachments +
                '}';
    }
}
