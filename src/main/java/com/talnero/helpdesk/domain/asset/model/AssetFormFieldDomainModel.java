/*
 * Holds one form field as a name and a string value, with flags marking whether it is a main
 * property and whether it is a nested field.
 */
package com.talnero.helpdesk.domain.asset.model;

public class AssetFormFieldDomainModel {
    private String name;
    private String value;
    private boolean isMainProperty;
    /**
     * The constructor does not set this, so it stays false until setNestedField is called.
     */
    private boolean isNestedField;

    public AssetFormFieldDomainModel (String name, String value, boolean isMainProperty) {
        this.name = name;
        this.value = value;
        this.isMainProperty = isMainProperty;
    }

    public String getName () {
        return name;
    }

    public String getValue () {
        return value;
    }

    public boolean isMainProperty() {
        return isMainProperty;
    }

    public boolean isNestedField() {
        return isNestedField;
    }

    public void setNestedField(boolean nestedField) {
        isNestedField = nestedField;
    }

    @Override
    public String toString() {
        // Booleans are printed inside quotes, just like the strings.
        return "AssetFormFieldDomainModel{" +
            "name='" + name + '\'' +
            ", value='" + value + '\'' +
            ", isMainProperty='" + isMainProperty + '\'' +
            ", isNestedField='" + isNestedField + '\'' +
            '}';
    }
}
