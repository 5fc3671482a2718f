/*
 * Holds one level of a nested field: an id, a label, a name, a numeric level, a field type and a
 * column name. All six are exposed through getters only, and no code here assigns them.
 */
package com.talnero.helpdesk.domain.ticket.model;

public class ServiceRequestedItemFieldNestedLevel {
    private String id;
    private String label;
    private String name;
    /**
     * Primitive int, so an unset level reads as 0 rather than null, and callers cannot tell it
     * apart from a real level 0.
     */
    private int level;
    private String fieldType;
    private String columnName;

    public String getColumnName() {
        return columnName;
    }

    public String getFieldType() {
        return fieldType;
    }

    public String getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public int getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    /**
     * Wraps every string field in single quotes but prints level bare, as an int. A null string
     * shows as 'null' inside the quotes.
     */
    @Override
    public String toString() {
        return "ServiceRequestedItemFieldNestedLevel{" +
                "id='" + id + '\'' +
                ", label='" + label + '\'' +
                ", name='" + name + '\'' +
                ", level=" + level +
                ", fieldType='" + fieldType + '\'' +
                ", columnName='" + columnName + '\'' +
                '}';
    }
}
