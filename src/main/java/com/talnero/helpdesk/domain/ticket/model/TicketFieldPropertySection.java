/*
 * Named group of ticket fields, each wrapped in a TicketFieldHolder, that is parcelled along with
 * its owning TicketFieldProperty. The name is written first and the holder list second, and the
 * Parcel constructor reads them back in that order.
 */
package com.talnero.helpdesk.domain.ticket.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TicketFieldPropertySection implements Parcelable {
    private String name;
    private List<TicketFieldHolder> fields;

    public TicketFieldPropertySection() {
    }

    protected TicketFieldPropertySection(Parcel in) {
        name = in.readString();
        // Each holder is rebuilt through TicketFieldHolder.CREATOR; the list is null if a null
        // list was written.
        fields = in.createTypedArrayList(TicketFieldHolder.CREATOR);
    }

    public static final Creator<TicketFieldPropertySection> CREATOR = new Creator<TicketFieldPropertySection>() {
        @Override
        public TicketFieldPropertySection createFromParcel(Parcel in) {
            return new TicketFieldPropertySection(in);
        }

        @Override
        public TicketFieldPropertySection[] newArray(int size) {
            return new TicketFieldPropertySection[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        // Writes each holder through its own writeToParcel, which in turn writes the wrapped field
        // property.
        dest.writeTypedList(fields);
    }

    public String getName() {
        return name;
    }

    public List<TicketFieldHolder> getFields() {
        return fields;
    }

    @Override
    public String toString() {
        return "TicketFieldPropertySection{" +
                "name='" + name + '\'' +
                ", fields=" + fields +
                '}';
    }
}
