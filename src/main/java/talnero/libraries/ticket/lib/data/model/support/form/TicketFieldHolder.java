/*
 * Wraps a single TicketFieldProperty so that a section can hold its fields as a list of holders,
 * and carries that one nested object through a Parcel.
 */
package talnero.libraries.ticket.lib.data.model.support.form;

import android.os.Parcel;
import android.os.Parcelable;

public class TicketFieldHolder implements Parcelable {

    private TicketFieldProperty ticketField;

    public TicketFieldHolder() {
    }

    protected TicketFieldHolder(Parcel in) {
        // The TicketFieldProperty class loader lets readParcelable resolve that class and its
        // CREATOR. A null written by writeToParcel reads back as null.
        ticketField = in.readParcelable(TicketFieldProperty.class.getClassLoader());
    }

    public static final Creator<TicketFieldHolder> CREATOR = new Creator<TicketFieldHolder>() {
        @Override
        public TicketFieldHolder createFromParcel(Parcel in) {
            return new TicketFieldHolder(in);
        }

        @Override
        public TicketFieldHolder[] newArray(int size) {
            return new TicketFieldHolder[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public TicketFieldProperty getTicketField() {
        return ticketField;
    }

    @Override
    public String toString() {
        return "TicketFieldHolder{" +
                "ticketField=" + ticketField +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the object's class name before its data, and readParcelable
        // needs that name to rebuild the object.
        dest.writeParcelable(ticketField, flags);
    }
}
