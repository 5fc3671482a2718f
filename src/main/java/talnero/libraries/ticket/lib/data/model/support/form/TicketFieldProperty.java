/*
 * Describes one ticket form field on top of the FormFieldProperty contract: its type, labels,
 * choice lists, nested levels, portal visibility, requirement flags and grouped sections. Android
 * can copy it through a Parcel. Sections hold TicketFieldHolder entries, and each one wraps
 * another TicketFieldProperty, so one field can embed whole trees of further fields that are
 * parcelled recursively. Only domtype and workspaceChoices have setters. The Parcel constructor
 * and writeToParcel share one fixed field order, so any change must be made to both in step.
 */
package talnero.libraries.ticket.lib.data.model.support.form;

import android.os.Parcel;
import android.os.Parcelable;

import talnero.libraries.common.business.data.model.form.AgentGroup;
import talnero.libraries.common.business.data.model.form.FormFieldProperty;
import talnero.libraries.common.business.data.model.form.NestedLevel;
import talnero.libraries.common.business.data.model.form.WorkspaceFieldChoice;

import java.util.ArrayList;
import java.util.List;

public class TicketFieldProperty extends FormFieldProperty implements Parcelable {

    private boolean active;
    private List<AgentGroup> agentGroups;
    /**
     * Each inner list is one choice. The lists are plain lists rather than parcelable types, so
     * they travel through writeList and readList.
     */
    private List<List<String>> choices;
    private String createdAt;
    private boolean deleted;
    private String description;
    private String domtype;
    private boolean editableInPortal;
    private String fieldName;
    /**
     * fieldOptions and fieldValue have no declared type, so they go through writeValue and
     * readValue, which store a type tag before each value. A runtime type that Parcel cannot tag
     * makes writeToParcel throw.
     */
    private Object fieldOptions;
    private String fieldType;
    private Object fieldValue;
    private String id;
    private boolean isDefaultField;
    private String label;
    private String labelInPortal;
    private List<List<Object>> nestedChoices;
    private List<NestedLevel> nestedLevels;
    private String position;
    private boolean required;
    private boolean requiredForClosure;
    private boolean requiredInPortal;
    private boolean searchable;
    private String updatedAt;
    private boolean visibleInPortal;
    private List<NestedTicketField> nestedTicketFields;
    private List<TicketFieldPropertySection> sections;
    private List<Object> locationChoices;
    /**
     * Read through isCCEnabledInPortal, not through a getter that matches the field name.
     */
    private boolean isCcField;
    private List<WorkspaceFieldChoice> workspaceChoices;
    private List<String> tags;

    public TicketFieldProperty() {
    }

    /**
     * Mirrors writeToParcel read for read. Booleans are single bytes where any nonzero value means
     * true.
     */
    protected TicketFieldProperty(Parcel in) {
        active = in.readByte() != 0;
        // Typed lists are rebuilt with each element type's CREATOR. A null list written by
        // writeTypedList reads back as null.
        agentGroups = in.createTypedArrayList(AgentGroup.CREATOR);
        // The list is created first because readList only appends. If a null list was written,
        // nothing is appended and the field ends up empty instead of null. The same holds for
        // nestedChoices, locationChoices and tags.
        choices = new ArrayList<>();
        // The class loader is used only for Parcelable elements. Strings and nested lists are read
        // without it.
        in.readList(choices, List.class.getClassLoader());
        createdAt = in.readString();
        deleted = in.readByte() != 0;
        description = in.readString();
        domtype = in.readString();
        editableInPortal = in.readByte() != 0;
        fieldName = in.readString();
        // readValue reads the type tag that writeValue stored, then the value, so a null written
        // here comes back as null.
        fieldOptions = in.readValue(Object.class.getClassLoader());
        fieldType = in.readString();
        fieldValue = in.readValue(Object.class.getClassLoader());
        id = in.readString();
        isDefaultField = in.readByte() != 0;
        label = in.readString();
        labelInPortal = in.readString();
        nestedChoices = new ArrayList<>();
        in.readList(nestedChoices, List.class.getClassLoader());
        nestedLevels = in.createTypedArrayList(NestedLevel.CREATOR);
        position = in.readString();
        required = in.readByte() != 0;
        requiredForClosure = in.readByte() != 0;
        requiredInPortal = in.readByte() != 0;
        searchable = in.readByte() != 0;
        updatedAt = in.readString();
        visibleInPortal = in.readByte() != 0;
        // Each nested field is rebuilt through NestedTicketField.CREATOR, which reads the same
        // eleven values that its writeToParcel writes.
        nestedTicketFields = in.createTypedArrayList(NestedTicketField.CREATOR);
        // This recurses: each section reads its holders, and each holder reads a full
        // TicketFieldProperty. Deeply nested sections therefore mean deep recursion both when
        // reading and when writing.
        sections = in.createTypedArrayList(TicketFieldPropertySection.CREATOR);
        locationChoices = new ArrayList<>();
        in.readList(locationChoices, Object.class.getClassLoader());
        isCcField = in.readByte() != 0;
        workspaceChoices = in.createTypedArrayList(WorkspaceFieldChoice.CREATOR);
        tags = new ArrayList<>();
        in.readList(tags, String.class.getClassLoader());
    }

    /**
     * readParcelable in TicketFieldHolder finds this CREATOR by class, and it also rebuilds any
     * typed list of these fields.
     */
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

    /**
     * Overrides the FormFieldProperty accessor. An instance built from a Parcel never returns null
     * here, even if choices was null when it was written. One built with the no-argument
     * constructor returns null.
     */
    @Override
    public List<List<String>> getChoices() {
        return choices;
    }

    /**
     * Reports that the flattened data holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public List<AgentGroup> getAgentGroups() {
        return agentGroups;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getDescription() {
        return description;
    }

    public String getDomtype() {
        return domtype;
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

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getLabel() {
        return label;
    }

    public String getLabelInPortal() {
        return labelInPortal;
    }

    public List<Object> getLocationChoices() {
        return locationChoices;
    }

    public List<List<Object>> getNestedChoices() {
        return nestedChoices;
    }

    public List<NestedLevel> getNestedLevels() {
        return nestedLevels;
    }

    public List<NestedTicketField> getNestedTicketFields() {
        return nestedTicketFields;
    }

    public String getPosition() {
        return position;
    }

    public List<TicketFieldPropertySection> getSections() {
        return sections;
    }

    public List<String> getTags() {
        return tags;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public List<WorkspaceFieldChoice> getWorkspaceChoices() {
        return workspaceChoices;
    }

    public boolean isActive() {
        return active;
    }

    /**
     * Returns isCcField. Because the names differ, search for both when renaming.
     */
    public boolean isCCEnabledInPortal() {
        return isCcField;
    }

    @Override
    public boolean isDefaultField() {
        return isDefaultField;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public boolean isEditableInPortal() {
        return editableInPortal;
    }

    @Override
    public boolean isRequired() {
        return required;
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

    public boolean isVisibleInPortal() {
        return visibleInPortal;
    }

    /**
     * Replaces domtype after construction. The next writeToParcel stores the new value.
     */
    public void setDomtype(String domtype) {
        this.domtype = domtype;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show through
     * getWorkspaceChoices and are written by the next writeToParcel.
     */
    public void setWorkspaceChoices(List<WorkspaceFieldChoice> workspaceChoices) {
        this.workspaceChoices = workspaceChoices;
    }

    /**
     * Includes every field and embeds the toString output of nested lists, sections and holders,
     * so a field with many sections produces long output.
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
                ", locationChoices=" + locationChoices +
                ", isCcField=" + isCcField +
                ", workspaceChoices=" + workspaceChoices +
                ", tags=" + tags +
                '}';
    }

    /**
     * Writes in the exact order the Parcel constructor reads. Plain-list fields go through
     * writeList, so a null there reads back as an empty list. Typed-list fields go through
     * writeTypedList and keep null as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (active ? 1 : 0));
        dest.writeTypedList(agentGroups);
        // writeList tags each element with its type, so choices may hold only values that Parcel
        // can write, such as strings and lists.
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
        dest.writeTypedList(nestedTicketFields);
        // Each section writes its holders, and each holder writes its full TicketFieldProperty, so
        // this call parcels the whole subtree.
        dest.writeTypedList(sections);
        dest.writeList(locationChoices);
        dest.writeByte((byte) (isCcField ? 1 : 0));
        dest.writeTypedList(workspaceChoices);
        dest.writeList(tags);
    }
}
