/*
 * Parcelable wrapper around a single TicketFieldProperty, the form in which fields appear inside a
 * TicketFieldPropertySection.
 */
package com.talnero.helpdesk.domain.ticket.model;

import android.os.Parcel;
import android.os.Parcelable;

public class TicketFieldHolder implements Parcelable {
    private TicketFieldProperty ticketField;

    public TicketFieldHolder() {
    }

    protected TicketFieldHolder(Parcel in) {
        // readParcelable uses this class loader to find the CREATOR for the class name stored in
        // the parcel; a field written as null reads back as null.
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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the class name before the contents, and passes the flags on
        // unchanged.
        dest.writeParcelable(ticketField, flags);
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
}
