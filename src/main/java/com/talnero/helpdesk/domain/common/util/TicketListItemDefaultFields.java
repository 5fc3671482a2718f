/*
 * Default fields of a ticket list item, each mapped to its key string. getEntries returns the
 * constants as a Kotlin EnumEntries list in declaration order.
 */
package com.talnero.helpdesk.domain.common.util;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TicketListItemDefaultFields {
    STATUS_NAME("status_name"),
    PRIORITY_NAME("priority_name"),
    REQUESTER_NAME("requester_name"),
    /**
     * AGENT_NAME maps to responder_name, so here the constant name and the key differ.
     */
    AGENT_NAME("responder_name");

    private static final EnumEntries<TicketListItemDefaultFields> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String fieldName;

    TicketListItemDefaultFields(String fieldName) {
        this.fieldName = fieldName;
    }

    public static EnumEntries<TicketListItemDefaultFields> getEntries() {
        return $ENTRIES;
    }

    public final String getFieldName() {
        return fieldName;
    }
}
