/*
 * Holds the metadata for one level of a nested ticket field: ids, labels, a level number, a
 * deletion flag and timestamps. Android can copy it between components through a Parcel. There are
 * no setters, so in the shown code a populated instance comes only from the Parcel constructor,
 * and the getters are the only way to read it. Parcel stores no field names, so writeToParcel and
 * the Parcel constructor must keep the same order and types.
 */
package talnero.libraries.ticket.lib.data.model.support.form;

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
     * Reads the fields in exactly the order writeToParcel writes them. Adding, removing or
     * reordering a read on one side only would shift every later value into the wrong field.
     */
    protected NestedTicketField(Parcel in) {
        createdAt = in.readString();
        // The flag is carried as one byte. Any nonzero byte reads back as true, which matches the
        // 1 or 0 that writeToParcel writes.
        deleted = in.readByte() != 0;
        description = in.readString();
        flexifieldDefEntryId = in.readString();
        id = in.readString();
        label = in.readString();
        labelInPortal = in.readString();
        // level is the only int in the stream, so it must be read with readInt at this exact
        // position or every string after it is misread.
        level = in.readInt();
        name = in.readString();
        ticketFieldId = in.readString();
        updatedAt = in.readString();
    }

    /**
     * Parcelable requires this public static CREATOR. TicketFieldProperty passes it to
     * createTypedArrayList to rebuild its list of nested fields.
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

    /**
     * Zero means the flattened data holds no file descriptors, which fits because every field is a
     * string, an int or a boolean.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getCreatedAt() {
        return createdAt;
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

    public boolean isDeleted() {
        return deleted;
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

    /**
     * Strings are written as they are, so a null string comes back as null after the round trip.
     */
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
}
