/*
 * Default fields of a change list item, each mapped to its key string. getEntries returns the
 * constants as a Kotlin EnumEntries list in declaration order.
 */
package com.talnero.helpdesk.domain.common.util;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ChangeListItemDefaultFields {
    STATUS_NAME("status_name"),
    IMPACT_NAME("impact_name"),
    OWNER_NAME("owner_name"),
    /**
     * Here the constant name and the key differ, for example CHANGE_TYPE gives change_type_name.
     * Look fields up through getFieldName, not name().
     */
    CHANGE_TYPE("change_type_name"),
    RISK_TYPE("risk_type"),
    REQUESTER_NAME("requester_name"),
    GROUP_NAME("group_name"),
    PRIORITY_NAME("priority_name"),
    APPROVAL_STATUS("approval_status_name");

    /**
     * Built once from values() when the class loads, so getEntries returns the same list on each
     * call without copying the array again.
     */
    private static final EnumEntries<ChangeListItemDefaultFields> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String fieldName;

    ChangeListItemDefaultFields(String fieldName) {
        this.fieldName = fieldName;
    }

    public static EnumEntries<ChangeListItemDefaultFields> getEntries() {
        return $ENTRIES;
    }

    public final String getFieldName() {
        return fieldName;
    }
}
