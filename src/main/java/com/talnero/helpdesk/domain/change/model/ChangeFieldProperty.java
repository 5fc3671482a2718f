/*
 * Describes one change form field, building on FormFieldProperty with choices, nested levels,
 * agent groups, workspace choices and location tree choices, and lets Android pass the field
 * between components as a Parcel. Apart from setDomtype and setWorkspaceChoices there are no
 * setters, so the fields are filled reflectively when JSON is read. writeToParcel and the
 * protected Parcel constructor must keep the same field order and encodings, because a Parcel is
 * read back strictly in sequence. CREATOR rebuilds each instance through that constructor.
 */
package com.talnero.helpdesk.domain.change.model;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import talnero.libraries.common.business.data.model.form.AgentGroup;
import talnero.libraries.common.business.data.model.form.FormFieldProperty;
import talnero.libraries.common.business.data.model.form.NestedLevel;
import talnero.libraries.common.business.data.model.form.WorkspaceFieldChoice;

import java.util.ArrayList;
import java.util.List;

public class ChangeFieldProperty extends FormFieldProperty implements Parcelable {

    private boolean active;
    private List<AgentGroup> agentGroups;
    private List<List<String>> choices;
    private String createdAt;
    private boolean deleted;
    private String description;
    private String domtype;
    private String fieldName;
    /**
     * Held as an untyped JSON tree. It crosses a Parcel as its JSON text and is parsed back on the
     * other side.
     */
    private JsonElement fieldOptions;
    private String fieldType;
    /**
     * Parcelled with writeValue, so it only survives that trip when it holds a type Parcel can
     * write, such as a String, a boxed number, a List, a Map or a Parcelable. Other types make
     * writing fail at runtime.
     */
    private Object fieldValue;
    private String id;
    private boolean isDefaultField;
    private String label;
    private List<List<Object>> nestedChoices;
    private List<NestedLevel> nestedLevels;
    private String position;
    private boolean required;
    private boolean requiredForClosure;
    private boolean searchable;
    private String updatedAt;

    private List<WorkspaceFieldChoice> workspaceChoices;

    /**
     * When Gson reads JSON it fills this field from either key. When it writes JSON it uses the
     * value key.
     */
    @SerializedName(value = "location_tree_choiceices", alternate = "location_tree_choices")
    private List<Object> locationTreeChoices;

    public ChangeFieldProperty() {
    }

    // region public methods

    @Override
    public List<List<String>> getChoices() {
        return choices;
    }

    @Override
    public JsonElement getFieldOptions() {
        return fieldOptions;
    }

    @Override
    public int describeContents() {
        // Zero means the flattened form holds no file descriptors.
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

    public List<Object> getLocationTreeChoices() {
        return locationTreeChoices;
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

    public String getUpdatedAt() {
        return updatedAt;
    }

    public List<WorkspaceFieldChoice> getWorkspaceChoices() {
        return workspaceChoices;
    }

    public boolean isActive() {
        return active;
    }

    @Override
    public boolean isDefaultField() {
        return isDefaultField;
    }

    public boolean isDeleted() {
        return deleted;
    }

    @Override
    public boolean isRequired() {
        return required;
    }

    public boolean isRequiredForClosure() {
        return requiredForClosure;
    }

    public boolean isSearchable() {
        return searchable;
    }

    public void setDomtype(String fieldDomtype) {
        domtype = fieldDomtype;
    }

    public void setWorkspaceChoices(List<WorkspaceFieldChoice> fromApi) {
        workspaceChoices = fromApi;
    }

    @Override
    public String toString() {
        return "ChangeFieldProperty{" + "active=" + active + ", agentGroups=" + agentGroups + ", choices=" + choices + ", createdAt='" + createdAt + '\'' + ", " + "deleted=" + deleted + ", description='" + description + '\'' + ", domtype='" + domtype + '\'' + ", fieldName='" + fieldName + '\'' + ", fieldOptions=" + fieldOptions + ", fieldType=" + "'" + fieldType + '\'' + ", fieldValue=" + fieldValue + ", id='" + id + '\'' + ", isDefaultField=" + isDefaultField + ", " + "label='" + label + '\'' + ", nestedChoices=" + nestedChoices + ", nestedLevels=" + nestedLevels + ", position='" + position + '\'' + ", required=" + required + ", requiredForClosure=" + requiredForClosure + ", " + "searchable" + "=" + searchable + ", updatedAt='" + updatedAt + '\'' + ", workspaceChoices=" + workspaceChoices + ", " + "locationTreeChoices" + "=" + locationTreeChoices + '}';
    }

    //endregion

    //region parcel methods
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the wire layout, and the constructor reads the values back
        // in exactly this order. Each boolean goes out as one byte, 1 or 0.
        dest.writeByte((byte) (active ? 1 : 0));
        // Typed lists hold Parcelable elements and are rebuilt with the element type's CREATOR.
        // writeList, used for choices, instead tags each element with its type.
        dest.writeTypedList(agentGroups);
        dest.writeList(choices);
        dest.writeString(createdAt);
        dest.writeByte((byte) (deleted ? 1 : 0));
        dest.writeString(description);
        dest.writeString(domtype);
        dest.writeString(fieldName);
        // JsonElement is not Parcelable, so its JSON text is written instead. A null is written as
        // a null string, which lets the reader tell an absent value apart.
        dest.writeString(fieldOptions == null ? null : fieldOptions.toString());
        dest.writeString(fieldType);
        dest.writeValue(fieldValue);
        dest.writeString(id);
        dest.writeByte((byte) (isDefaultField ? 1 : 0));
        dest.writeString(label);
        dest.writeList(nestedChoices);
        dest.writeTypedList(nestedLevels);
        dest.writeString(position);
        dest.writeByte((byte) (required ? 1 : 0));
        dest.writeByte((byte) (requiredForClosure ? 1 : 0));
        dest.writeByte((byte) (searchable ? 1 : 0));
        dest.writeString(updatedAt);
        dest.writeTypedList(workspaceChoices);
        // This is the last slot. A new field must take the same position here and in the
        // constructor, or every read after it shifts.
        dest.writeList(locationTreeChoices);
    }

    protected ChangeFieldProperty(Parcel in) {
        // The reads mirror writeToParcel one for one. A byte turns back into a boolean by testing
        // it against zero.
        active = in.readByte() != 0;
        agentGroups = in.createTypedArrayList(AgentGroup.CREATOR);
        // readList fills a list that already exists, so a fresh ArrayList is made first. As a
        // result, choices is always a list after unparceling.
        choices = new ArrayList<>();
        in.readList(choices, List.class.getClassLoader());
        createdAt = in.readString();
        deleted = in.readByte() != 0;
        description = in.readString();
        domtype = in.readString();
        fieldName = in.readString();
        // The options are read back from their JSON text, or stay null when none were written.
        String fieldOptionsJson = in.readString();
        fieldOptions = fieldOptionsJson == null ? null : new JsonParser().parse(fieldOptionsJson);
        fieldType = in.readString();
        fieldValue = in.readValue(Object.class.getClassLoader());
        id = in.readString();
        isDefaultField = in.readByte() != 0;
        label = in.readString();
        // nestedChoices and locationTreeChoices (below) use the same pattern: create an empty
        // list, then let readList fill it.
        nestedChoices = new ArrayList<>();
        in.readList(nestedChoices, List.class.getClassLoader());
        nestedLevels = in.createTypedArrayList(NestedLevel.CREATOR);
        position = in.readString();
        required = in.readByte() != 0;
        requiredForClosure = in.readByte() != 0;
        searchable = in.readByte() != 0;
        updatedAt = in.readString();
        workspaceChoices = in.createTypedArrayList(WorkspaceFieldChoice.CREATOR);
        locationTreeChoices = new ArrayList<>();
        in.readList(locationTreeChoices, Object.class.getClassLoader());
    }

    /**
     * Android finds this static field by name to rebuild ChangeFieldProperty instances. newArray
     * backs typed array creation.
     */
    public static final Creator<ChangeFieldProperty> CREATOR = new Creator<ChangeFieldProperty>() {
        @Override
        public ChangeFieldProperty createFromParcel(Parcel in) {
            return new ChangeFieldProperty(in);
        }

        @Override
        public ChangeFieldProperty[] newArray(int size) {
            return new ChangeFieldProperty[size];
        }
    };
    //endregion
}
