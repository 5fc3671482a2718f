/*
 * Describes one form field of a service catalog item as received: type, label, name, position,
 * flags, current value, options and choice data, plus named sections that hold further fields. It
 * extends FormFieldProperty and overrides several of its accessors, so shared form code can read
 * these values through the base type, with getFieldName reporting the name field. Only sections
 * and domType have setters; every other value is fixed once populated. Timestamps stay as plain
 * strings, and no parsing is done here.
 */
package com.talnero.helpdesk.domain.servicecatalog.model;

import com.talnero.helpdesk.domain.common.model.FormFieldProperty;
import com.talnero.helpdesk.domain.common.model.NestedLevel;

import java.util.List;

public class ServiceCatalogFieldProperty extends FormFieldProperty {

    private String createdAt;
    private boolean deleted;
    private String description;
    private String fieldType;
    /**
     * Untyped, so callers must check the runtime type before casting.
     */
    private Object fieldValue;
    /**
     * Exposed through isDefaultField, which overrides the base accessor.
     */
    private boolean isDefaultField;
    /**
     * Numeric ids here, unlike the string ids used in ServiceCatalogItem.
     */
    private long id;
    private long itemId;
    private String label;
    private String name;
    /**
     * A primitive int, so a missing value reads as 0.
     */
    private int position;
    private boolean required;
    private boolean searchable;
    private String updatedAt;
    /**
     * Untyped like fieldValue; its structure is not checked here.
     */
    private Object fieldOptions;
    private boolean visibleInPortal;
    /**
     * Raw choice entries of unspecified type.
     */
    private List<Object> choices;
    private String domType;
    private List<NestedLevel> nestedLevels;
    /**
     * Each entry is itself a list of untyped values, giving a two-level structure read alongside
     * nestedLevels.
     */
    private List<List<Object>> nestedChoices;
    /**
     * Each section groups further field holders under a name, so fields can nest through sections.
     */
    private List<ServiceCatalogFieldPropertySection> sections;

    public String getCreatedAt() {
        return createdAt;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public String getDescription() {
        return description;
    }

    public String getFieldType() {
        return fieldType;
    }

    @Override
    public Object getFieldValue() {
        return fieldValue;
    }

    @Override
    public boolean isDefaultField() {
        return isDefaultField;
    }

    public long getId() {
        return id;
    }

    @Override
    public long getItemId() {
        return itemId;
    }

    @Override
    public String getLabel() {
        return label;
    }

    public String getName() {
        return name;
    }

    public int getPosition() {
        return position;
    }

    @Override
    public boolean isRequired() {
        return required;
    }

    public boolean isSearchable() {
        return searchable;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    @Override
    public Object getFieldOptions() {
        return fieldOptions;
    }

    public boolean isVisibleInPortal() {
        return visibleInPortal;
    }

    @Override
    public List<Object> getChoices() {
        return choices;
    }

    public List<NestedLevel> getNestedLevels() {
        return nestedLevels;
    }

    public List<List<Object>> getNestedChoices() {
        return nestedChoices;
    }

    public List<ServiceCatalogFieldPropertySection> getSections() {
        return sections;
    }

    /**
     * Keeps the passed list itself rather than a copy.
     */
    public void setSections(List<ServiceCatalogFieldPropertySection> sections) {
        this.sections = sections;
    }

    public String getDomType() {
        return domType;
    }

    public void setDomType(String domType) {
        this.domType = domType;
    }

    @Override
    public String toString() {
        return "ServiceCatalogFieldProperty{" +
                "createdAt='" + createdAt + '\'' +
                ", deleted=" + deleted +
                ", description='" + description + '\'' +
                ", fieldType='" + fieldType + '\'' +
                ", fieldValue=" + fieldValue +
                ", isDefaultField=" + isDefaultField +
                ", id=" + id +
                ", itemId=" + itemId +
                ", label='" + label + '\'' +
                ", name='" + name + '\'' +
                ", position=" + position +
                ", required=" + required +
                ", searchable=" + searchable +
                ", updatedAt='" + updatedAt + '\'' +
                ", fieldOptions=" + fieldOptions +
                ", visibleInPortal=" + visibleInPortal +
                ", choices=" + choices +
                ", domType='" + domType + '\'' +
                ", nestedLevels=" + nestedLevels +
                ", nestedChoices=" + nestedChoices +
                ", sections=" + sections +
                '}';
    }

    /**
     * Reports name as the base-class field name; label stays a separate value.
     */
    @Override
    public String getFieldName() {
        return name;
    }
}
