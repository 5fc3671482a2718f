/*
 * Describes one field of a requested item: a label, a column-type string, a dateOnly flag, a value
 * typed as Object, and a list of nested levels. Only getters are given, and no code here sets the
 * fields.
 */
package com.talnero.helpdesk.domain.ticket.model;

import java.util.List;

public class ServiceRequestedItemField {
    private List<ServiceRequestedItemFieldNestedLevel> nestedLevels;
    private String colType;
    private String label;
    private boolean dateOnly;
    /**
     * Typed as Object, so callers must check its runtime type before using it; toString prints it
     * through its own toString, or as null.
     */
    private Object fieldValue;

    public String getColType() {
        return colType;
    }

    public Object getFieldValue() {
        return fieldValue;
    }

    public String getLabel() {
        return label;
    }

    public List<ServiceRequestedItemFieldNestedLevel> getNestedLevels() {
        return nestedLevels;
    }

    public boolean isDateOnly() {
        return dateOnly;
    }

    @Override
    public String toString() {
        return "ServiceRequestedItemField{nestedLevels=" + nestedLevels + ", colType='" + colType + '\'' + ", label='" + label + '\'' + ", dateOnly='" + dateOnly + '\'' + ", fieldValue=" + fieldValue + '}';
    }
}
