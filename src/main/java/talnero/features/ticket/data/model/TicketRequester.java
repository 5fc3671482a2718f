/*
 * Holds a ticket requester's email, id, name, avatar URL and deleted flag, and lets Android pass
 * it between components as a Parcelable. writeToParcel and the Parcel constructor, reached through
 * CREATOR, must write and read the fields in the same order, or values land in the wrong fields.
 */
package talnero.features.ticket.data.model;

import android.os.Parcel;

public class TicketRequester implements android.os.Parcelable{
    private String email;
    private String id;
    private String name;
    private String avatarUrl;
    /**
     * Defaults to false for objects built by the no-argument constructor; it is the only field
     * with a setter.
     */
    private boolean deleted = false;

    public TicketRequester() {
        //default constructor
    }

    public TicketRequester(String email, String id, String name, String avatarUrl, boolean deleted) {
        this.email = email;
        this.id = id;
        this.name = name;
        this.avatarUrl = avatarUrl;
        this.deleted = deleted;
    }

    /**
     * Reads in the exact order writeToParcel writes: four strings, then one byte; any nonzero byte
     * becomes true.
     */
    protected TicketRequester(Parcel in) {
        email = in.readString();
        id = in.readString();
        name = in.readString();
        avatarUrl = in.readString();
        deleted = in.readByte() != 0;
    }

    public static final Creator<TicketRequester> CREATOR = new Creator<TicketRequester>() {
        @Override
        public TicketRequester createFromParcel(Parcel in) {
            return new TicketRequester(in);
        }

        @Override
        public TicketRequester[] newArray(int size) {
            return new TicketRequester[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getEmail() {
        return email;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    @Override
    public String toString() {
        return "TicketRequester{" +
                "email='" + email + '\'' +
                ", id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", avatarUrl='" + avatarUrl + '\'' +
                ", deleted=" + deleted +
                '}';
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(email);
        parcel.writeString(id);
        parcel.writeString(name);
        parcel.writeString(avatarUrl);
        // The boolean is stored as one byte, 1 or 0, which the readByte check in the Parcel
        // constructor turns back into a boolean.
        parcel.writeByte((byte) (deleted ? 1 : 0));
    }
}
