/*
 * Describes one field of a time-entry form: its name, label, type, choices, nested choice levels,
 * default value, requirements and agent lists. It extends FormFieldProperty and overrides that
 * class's accessors for choices, name, options, value, default flag, label and requirement. It
 * implements Parcelable, and writeToParcel and the Parcel constructor handle the same 22 fields in
 * the same fixed order. The interactor keys these objects by getFieldName when it builds form
 * maps. domType is the only value with a setter.
 */
package com.talnero.helpdesk.domain.timeentry.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.talnero.helpdesk.domain.common.model.AgentGroup;
import com.talnero.helpdesk.domain.common.model.FormFieldProperty;
import com.talnero.helpdesk.domain.common.model.NestedLevel;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class TimeEntryFieldProperty extends FormFieldProperty implements Parcelable {

    private boolean active;
    private List<AgentGroup> agentGroups;
    /**
     * Each choice is an inner list of strings. Both levels go through writeList and readList as
     * plain lists, not as typed parcelables.
     */
    private List<List<String>> choices;
    private String createdAt;
    private boolean deleted;
    private String description;
    private String domType;
    private String fieldName;
    /**
     * Untyped. writeValue and readValue only handle types that Parcel knows how to marshal, so an
     * unsupported object stored here fails when the instance is written to a parcel. fieldValue
     * follows the same rule.
     */
    private Object fieldOptions;
    private String fieldType;
    private Object fieldValue;
    private String id;
    /**
     * Maps the JSON key "default", which cannot be a Java identifier, onto this field. The true
     * initializer applies whenever an instance comes from the no-arg constructor and nothing later
     * assigns the field.
     */
    @SerializedName("default")
    private boolean isDefaultField = true;
    private String label;
    private String placeholder;
    private List<List<Object>> nestedChoices;
    private List<NestedLevel> nestedLevels;
    private String position;
    private boolean required;
    private boolean requiredForClosure;
    private String updatedAt;
    private List<AgentTask> agentTask;

    public TimeEntryFieldProperty() {
    }

    /**
     * Must mirror writeToParcel field by field. For example, adding a string after createdAt in
     * only one method would make deleted, and every read after it, consume the wrong bytes.
     */
    protected TimeEntryFieldProperty(Parcel in) {
        active = in.readByte() != 0;
        // Returns null when a null list was written, unlike choices and nestedChoices.
        agentGroups = in.createTypedArrayList(AgentGroup.CREATOR);
        // Creating the list here means choices always comes back as a list object before readList
        // adds the stored rows.
        choices = new ArrayList<>();
        // The class loader of List is enough here because the items are only lists and strings.
        in.readList(choices, List.class.getClassLoader());
        createdAt = in.readString();
        deleted = in.readByte() != 0;
        description = in.readString();
        domType = in.readString();
        fieldName = in.readString();
        // fieldOptions and fieldValue come back as whatever readValue reconstructs from the
        // written type tag.
        fieldOptions = in.readValue(Object.class.getClassLoader());
        fieldType = in.readString();
        fieldValue = in.readValue(Object.class.getClassLoader());
        id = in.readString();
        // A value read from the parcel replaces the true initializer.
        isDefaultField = in.readByte() != 0;
        label = in.readString();
        placeholder = in.readString();
        // Same pattern as choices: a new list filled by readList, so it is never null after
        // reading.
        nestedChoices = new ArrayList<>();
        in.readList(nestedChoices, List.class.getClassLoader());
        nestedLevels = in.createTypedArrayList(NestedLevel.CREATOR);
        position = in.readString();
        required = in.readByte() != 0;
        requiredForClosure = in.readByte() != 0;
        updatedAt = in.readString();
        // Read last, matching the final write in writeToParcel.
        agentTask = in.createTypedArrayList(AgentTask.CREATOR);
    }

    public static final Creator<TimeEntryFieldProperty> CREATOR = new Creator<TimeEntryFieldProperty>() {
        @Override
        public TimeEntryFieldProperty createFromParcel(Parcel in) {
            return new TimeEntryFieldProperty(in);
        }

        @Override
        public TimeEntryFieldProperty[] newArray(int size) {
            return new TimeEntryFieldProperty[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Booleans are written as one byte each, 1 for true and 0 for false, matching the != 0
        // reads in the constructor.
        dest.writeByte((byte) (active ? 1 : 0));
        dest.writeTypedList(agentGroups);
        dest.writeList(choices);
        dest.writeString(createdAt);
        dest.writeByte((byte) (deleted ? 1 : 0));
        dest.writeString(description);
        dest.writeString(domType);
        dest.writeString(fieldName);
        dest.writeValue(fieldOptions);
        dest.writeString(fieldType);
        dest.writeValue(fieldValue);
        dest.writeString(id);
        dest.writeByte((byte) (isDefaultField ? 1 : 0));
        dest.writeString(label);
        dest.writeString(placeholder);
        dest.writeList(nestedChoices);
        dest.writeTypedList(nestedLevels);
        dest.writeString(position);
        dest.writeByte((byte) (required ? 1 : 0));
        dest.writeByte((byte) (requiredForClosure ? 1 : 0));
        dest.writeString(updatedAt);
        dest.writeTypedList(agentTask);
    }

    public boolean isActive() {
        return active;
    }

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

    public String getDomType() {
        return domType;
    }

    /**
     * Changes made through this setter are carried across a parcel round trip, because domType is
     * written.
     */
    public void setDomType(String domType) {
        this.domType = domType;
    }

    /**
     * Serves as the map key in the interactor's form maps, so two fields with the same name end up
     * as a single entry.
     */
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

    /**
     * Reports the "default" flag, which is true unless the source data or a parcel set it
     * otherwise.
     */
    @Override
    public boolean isDefaultField() {
        return isDefaultField;
    }

    @Override
    public String getLabel() {
        return label;
    }

    public String getPlaceholder() {
        return placeholder;
    }

    public List<List<Object>> getNestedChoices() {
        return nestedChoices;
    }

    public List<NestedLevel> getNestedLevels() {
        return nestedLevels;
    }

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

    public String getUpdatedAt() {
        return updatedAt;
    }

    public List<AgentTask> getAgentTask() {
        return agentTask;
    }

    @Override
    public String toString() {
        return "FieldProperty{" +
               "active=" + active +
               ", agentGroups=" + agentGroups +
               ", choices=" + choices +
               ", createdAt='" + createdAt + '\'' +
               ", deleted=" + deleted +
               ", description='" + description + '\'' +
               ", domType='" + domType + '\'' +
               ", fieldName='" + fieldName + '\'' +
               ", fieldOptions=" + fieldOptions +
               ", fieldType='" + fieldType + '\'' +
               ", fieldValue=" + fieldValue +
               ", id='" + id + '\'' +
               ", isDefaultField=" + isDefaultField +
               ", label='" + label + '\'' +
               ", placeholder='" + placeholder + '\'' +
               ", nestedChoices=" + nestedChoices +
               ", nestedLevels=" + nestedLevels +
               ", position='" + position + '\'' +
               ", required=" + required +
               ", requiredForClosure=" + requiredForClosure +
               ", updatedAt='" + updatedAt +
               ", agentTask=" + agentTask +
               '}';
    }
}
