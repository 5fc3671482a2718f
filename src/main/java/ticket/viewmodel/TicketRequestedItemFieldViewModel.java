/*
 * Parcelable name and value pair shown as one field of a requested item, with a flag marking the
 * value as a URL. RequestedItemViewModel rebuilds its field list through this class's CREATOR. The
 * write order here, name, value and then the flag as a byte, must therefore match the Parcel
 * constructor's read order.
 */
package ticket.viewmodel;

import android.os.Parcel;
import android.os.Parcelable;

public class TicketRequestedItemFieldViewModel implements Parcelable {
    public static final Parcelable.Creator<TicketRequestedItemFieldViewModel> CREATOR = new Creator<TicketRequestedItemFieldViewModel>() {
        @Override
        public TicketRequestedItemFieldViewModel createFromParcel(Parcel source) {
            return new TicketRequestedItemFieldViewModel(source);
        }

        @Override
        public TicketRequestedItemFieldViewModel[] newArray(int size) {
            return new TicketRequestedItemFieldViewModel[size];
        }
    };
    private String name;
    private String value;
    private boolean isURLField;

    /**
     * The two-argument form leaves isURLField false.
     */
    public TicketRequestedItemFieldViewModel(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public TicketRequestedItemFieldViewModel(String name, String value, boolean isURLField) {
        this.name = name;
        this.value = value;
        this.isURLField = isURLField;
    }

    protected TicketRequestedItemFieldViewModel(Parcel in) {
        this.name = in.readString();
        this.value = in.readString();
        this.isURLField = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.value);
        // true is written as 1 and false as 0; the reader treats any nonzero byte as true.
        dest.writeByte((byte) (this.isURLField ? 1 : 0));
    }

    @Override
    public String toString() {
        return "TicketRequestedItemFieldViewModel{" +
                "name='" + name + '\'' +
                ", value='" + value + '\'' +
                ", isURLField=" + isURLField +
                '}';
    }

    // Getters

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public boolean isUrlField() {
        return isURLField;
    }
}
