/*
 * Plain model of one level of a nested ticket field that can travel in an Android Parcel. The
 * Parcel constructor and writeToParcel read and write the same eleven fields in the same order,
 * which is what lets CREATOR rebuild an equal copy. Booleans travel as one byte, and timestamps
 * stay as strings with no Date conversion.
 */
package com.talnero.helpdesk.domain.ticket.model;

import android.os.Parcel;
import android.os.Parcelable;

public class NestedTicketField implements Parcelable {
    private String createdAt;
    private boolean deleted;
    private String description;
    private String flexifieldDefEntryId;
    private String id;
    private String label;
    private String labelInPortal;
    private int level;
    private String name;
    private String ticketFieldId;
    private String updatedAt;

    public NestedTicketField() {
    }

    /**
     * Reads fields strictly in the order writeToParcel wrote them. Adding or moving a field on one
     * side without the other shifts every later read onto the wrong bytes.
     */
    protected NestedTicketField(Parcel in) {
        createdAt = in.readString();
        // Any non-zero byte counts as true, matching the 1 or 0 written by writeToParcel.
        deleted = in.readByte() != 0;
        description = in.readString();
        flexifieldDefEntryId = in.readString();
        id = in.readString();
        label = in.readString();
        labelInPortal = in.readString();
        level = in.readInt();
        name = in.readString();
        ticketFieldId = in.readString();
        updatedAt = in.readString();
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances, singly or as arrays, when
     * reading a Parcel.
     */
    public static final Creator<NestedTicketField> CREATOR = new Creator<NestedTicketField>() {
        @Override
        public NestedTicketField createFromParcel(Parcel in) {
            return new NestedTicketField(in);
        }

        @Override
        public NestedTicketField[] newArray(int size) {
            return new NestedTicketField[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors or other special objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(createdAt);
        dest.writeByte((byte) (deleted ? 1 : 0));
        dest.writeString(description);
        dest.writeString(flexifieldDefEntryId);
        dest.writeString(id);
        dest.writeString(label);
        dest.writeString(labelInPortal);
        dest.writeInt(level);
        dest.writeString(name);
        dest.writeString(ticketFieldId);
        dest.writeString(updatedAt);
    }

    /**
     * Returns the raw timestamp text without parsing it.
     */
    public String getCreatedAt() {
        return createdAt;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public String getDescription() {
        return description;
    }

    public String getFlexifieldDefEntryId() {
        return flexifieldDefEntryId;
    }

    public String getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public String getLabelInPortal() {
        return labelInPortal;
    }

    public int getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public String getTicketFieldId() {
        return ticketFieldId;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    @Override
    public String toString() {
        return "NestedTicketField{" +
                "createdAt='" + createdAt + '\'' +
                ", deleted=" + deleted +
                ", description='" + description + '\'' +
                ", flexifieldDefEntryId='" + flexifieldDefEntryId + '\'' +
                ", id='" + id + '\'' +
                ", label='" + label + '\'' +
                ", labelInPortal='" + labelInPortal + '\'' +
                ", level=" + level +
                ", name='" + name + '\'' +
                ", ticketFieldId='" + ticketFieldId + '\'' +
                ", updatedAt='" + updatedAt + '\'' +
                '}';
    }
}
