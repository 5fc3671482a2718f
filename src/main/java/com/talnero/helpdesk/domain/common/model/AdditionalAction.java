/*
 * Holds a named action with an id and a description, and lets Android pass it between components
 * as a Parcelable. The Parcel constructor and writeToParcel must handle the three strings in the
 * same order: actionName, id, actionDescription. CREATOR is the hook Android uses to rebuild
 * instances, and the setters can change every field afterwards.
 */
package com.talnero.helpdesk.domain.common.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AdditionalAction implements Parcelable {
    private String actionName;
    private String id;
    private String actionDescription;

    public AdditionalAction() {
    }

    public AdditionalAction(String actionName, String id, String actionDescription) {
        this.actionName = actionName;
        this.id = id;
        this.actionDescription = actionDescription;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Reordering either side
     * swaps values on unpacking; for example, the id would land in actionName.
     */
    protected AdditionalAction(Parcel in) {
        actionName = in.readString();
        id = in.readString();
        actionDescription = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(actionName);
        dest.writeString(id);
        dest.writeString(actionDescription);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this static field by name when unpacking. newArray only allocates an array of
     * the given size, filled with nulls.
     */
    public static final Creator<AdditionalAction> CREATOR = new Creator<AdditionalAction>() {
        @Override
        public AdditionalAction createFromParcel(Parcel in) {
            return new AdditionalAction(in);
        }

        @Override
        public AdditionalAction[] newArray(int size) {
            return new AdditionalAction[size];
        }
    };

    public String getActionName() {
        return actionName;
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }

    public String getActionDescription() {
        return actionDescription;
    }

    public void setActionDescription(String actionDescription) {
        this.actionDescription = actionDescription;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return "AdditionalAction{" +
                "actionName='" + actionName + '\'' +
                ", id='" + id + '\'' +
                ", actionDescription='" + actionDescription + '\'' +
                '}';
    }
}
