/*
 * Full description of one ticket form field as a Parcelable subclass of FormFieldProperty: its
 * type, labels, choices, nested levels, portal and requirement flags, and optional sections.
 * Several getters override FormFieldProperty members, so code holding the base type sees these
 * values. Sections hold TicketFieldHolder entries, each wrapping another TicketFieldProperty, so
 * parcelling recurses through the inner fields. The Parcel constructor and writeToParcel must keep
 * exactly the same field order.
 */
package com.talnero.helpdesk.domain.ticket.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.talnero.helpdesk.domain.common.model.AgentGroup;
import com.talnero.helpdesk.domain.common.model.FormFieldProperty;
import com.talnero.helpdesk.domain.common.model.NestedLevel;

import java.util.ArrayList;
import java.util.List;

public class TicketFieldProperty extends FormFieldProperty implements Parcelable {
    private boolean active;
    private List<AgentGroup> agentGroups;
    /**
     * Each inner list holds the strings of one choice. It is parcelled with writeList, so entries
     * come back as whatever readValue produces rather than as typed lists.
     */
    private List<List<String>> choices;
    private String createdAt;
    private boolean deleted;
    private String description;
    private String domtype;
    private boolean editableInPortal;
    private String fieldName;
    /**
     * fieldOptions and fieldValue are untyped. writeValue accepts only types that Parcel knows how
     * to write and throws at runtime for any other.
     */
    private Object fieldOptions;
    private String fieldType;
    private Object fieldValue;
    private String id;
    private boolean isDefaultField;
    private String label;
    private String labelInPortal;
    /**
     * Like choices but with untyped entries; also parcelled through writeList and readList.
     */
    private List<List<Object>> nestedChoices;
    private List<NestedLevel> nestedLevels;
    /**
     * Held as a string, not a number.
     */
    private String position;
    private boolean required;
    private boolean requiredForClosure;
    private boolean requiredInPortal;
    private boolean searchable;
    private String updatedAt;
    private boolean visibleInPortal;

    /**
     * Typed lists of Parcelables; each is read back through its element type's CREATOR.
     */
    private List<NestedTicketField> nestedTicketFields;
    private List<TicketFieldPropertySection> sections;

    public TicketFieldProperty() {
    }

    /**
     * Mirror of writeToParcel. Every read must follow the same order and use the read call that
     * matches the write call, such as readByte for writeByte and createTypedArrayList for
     * writeTypedList.
     */
    protected TicketFieldProperty(Parcel in) {
        active = in.readByte() != 0;
        agentGroups = in.createTypedArrayList(AgentGroup.CREATOR);
        // readList adds into an existing list, so an empty list is created first for it to fill.
        choices = new ArrayList<>();
        in.readList(choices, List.class.getClassLoader());
        createdAt = in.readString();
        deleted = in.readByte() != 0;
        description = in.readString();
        domtype = in.readString();
        editableInPortal = in.readByte() != 0;
        fieldName = in.readString();
        // readValue reads the type tag written by writeValue and rebuilds the value with the given
        // loader.
        fieldOptions = in.readValue(Object.class.getClassLoader());;
        fieldType = in.readString();
        fieldValue = in.readValue(Object.class.getClassLoader());;
        id = in.readString();
        isDefaultField = in.readByte() != 0;
        label = in.readString();
        labelInPortal = in.readString();
        nestedChoices = new ArrayList<>();
        in.readList(nestedChoices, List.class.getClassLoader());
        // createTypedArrayList returns null when a null list was written, so this field can be
        // null after a round trip.
        nestedLevels = in.createTypedArrayList(NestedLevel.CREATOR);
        position = in.readString();
        required = in.readByte() != 0;
        requiredForClosure = in.readByte() != 0;
        requiredInPortal = in.readByte() != 0;
        searchable = in.readByte() != 0;
        updatedAt = in.readString();
        visibleInPortal = in.readByte() != 0;
        nestedTicketFields = in.createTypedArrayList(NestedTicketField.CREATOR);
        // Read last. Each section rebuilds its TicketFieldHolder list, which in turn rebuilds
        // nested TicketFieldProperty objects.
        sections = in.createTypedArrayList(TicketFieldPropertySection.CREATOR);
    }

    public static final Creator<TicketFieldProperty> CREATOR = new Creator<TicketFieldProperty>() {
        @Override
        public TicketFieldProperty createFromParcel(Parcel in) {
            return new TicketFieldProperty(in);
        }

        @Override
        public TicketFieldProperty[] newArray(int size) {
            return new TicketFieldProperty[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each boolean becomes a single byte, 1 for true and 0 for false, as the constructor
        // expects.
        dest.writeByte((byte) (active ? 1 : 0));
        dest.writeTypedList(agentGroups);
        // writeList writes each element with writeValue, so every choice entry must be a type that
        // Parcel supports.
        dest.writeList(choices);
        dest.writeString(createdAt);
        dest.writeByte((byte) (deleted ? 1 : 0));
        dest.writeString(description);
        dest.writeString(domtype);
        dest.writeByte((byte) (editableInPortal ? 1 : 0));
        dest.writeString(fieldName);
        dest.writeValue(fieldOptions);
        dest.writeString(fieldType);
        dest.writeValue(fieldValue);
        dest.writeString(id);
        dest.writeByte((byte) (isDefaultField ? 1 : 0));
        dest.writeString(label);
        dest.writeString(labelInPortal);
        dest.writeList(nestedChoices);
        dest.writeTypedList(nestedLevels);
        dest.writeString(position);
        dest.writeByte((byte) (required ? 1 : 0));
        dest.writeByte((byte) (requiredForClosure ? 1 : 0));
        dest.writeByte((byte) (requiredInPortal ? 1 : 0));
        dest.writeByte((byte) (searchable ? 1 : 0));
        dest.writeString(updatedAt);
        dest.writeByte((byte) (visibleInPortal ? 1 : 0));
        // writeTypedList calls each element's writeToParcel. A null list is written as a marker
        // that the reader turns back into null.
        dest.writeTypedList(nestedTicketFields);
        dest.writeTypedList(sections);
    }

    public boolean isActive() {
        return active;
    }

    /**
     * Implements the FormFieldProperty accessor and returns the stored list itself, not a copy.
     */
    @Override
    public List<List<String>> getChoices() {
        return choices;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public String getDescription() {
        return description;
    }

    public String getDomtype() {
        return domtype;
    }

    /**
     * The only setter declared in this class, so domtype is the one field callers here can change
     * after construction.
     */
    public void setDomtype(String domtype) {
        this.domtype = domtype;
    }

    public boolean isEditableInPortal() {
        return editableInPortal;
    }

    @Override
    public String getFieldName() {
        return fieldName;
    }

    @Override
    public Object getFieldOptions() {
        return fieldOptions;
    }

    public String getFieldType() {
        return fieldType;
    }

    @Override
    public Object getFieldValue() {
        return fieldValue;
    }

    public String getId() {
        return id;
    }

    @Override
    public boolean isDefaultField() {
        return isDefaultField;
    }

    @Override
    public String getLabel() {
        return label;
    }

    public String getLabelInPortal() {
        return labelInPortal;
    }

    public List<List<Object>> getNestedChoices() {
        return nestedChoices;
    }

    public List<NestedLevel> getNestedLevels() {
        return nestedLevels;
    }

    /**
     * Returns the raw string; any numeric ordering must convert it first.
     */
    public String getPosition() {
        return position;
    }

    @Override
    public boolean isRequired() {
        return required;
    }

    public List<AgentGroup> getAgentGroups() {
        return agentGroups;
    }

    public boolean isRequiredForClosure() {
        return requiredForClosure;
    }

    public boolean isRequiredInPortal() {
        return requiredInPortal;
    }

    public boolean isSearchable() {
        return searchable;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public boolean isVisibleInPortal() {
        return visibleInPortal;
    }

    public List<NestedTicketField> getNestedTicketFields() {
        return nestedTicketFields;
    }

    /**
     * May be null after unparcelling if a null list was written.
     */
    public List<TicketFieldPropertySection> getSections() {
        return sections;
    }

    /**
     * Covers every field, including the nested lists, so the output for a field with sections
     * recurses through each holder's toString.
     */
    @Override
    public String toString() {
        return "TicketFieldProperty{" +
                "active=" + active +
                ", agentGroups=" + agentGroups +
                ", choices=" + choices +
                ", createdAt='" + createdAt + '\'' +
                ", deleted=" + deleted +
                ", description='" + description + '\'' +
                ", domtype='" + domtype + '\'' +
                ", editableInPortal=" + editableInPortal +
                ", fieldName='" + fieldName + '\'' +
                ", fieldOptions=" + fieldOptions +
                ", fieldType='" + fieldType + '\'' +
                ", fieldValue=" + fieldValue +
                ", id='" + id + '\'' +
                ", isDefaultField=" + isDefaultField +
                ", label='" + label + '\'' +
                ", labelInPortal='" + labelInPortal + '\'' +
                ", nestedChoices=" + nestedChoices +
                ", nestedLevels=" + nestedLevels +
                ", position='" + position + '\'' +
                ", required=" + required +
                ", requiredForClosure=" + requiredForClosure +
                ", requiredInPortal=" + requiredInPortal +
                ", searchable=" + searchable +
                ", updatedAt='" + updatedAt + '\'' +
                ", visibleInPortal=" + visibleInPortal +
                ", nestedTicketFields=" + nestedTicketFields +
                ", sections=" + sections +
                '}';
    }
}
