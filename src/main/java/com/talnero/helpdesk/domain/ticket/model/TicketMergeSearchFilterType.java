/*
 * Fixed set of fields a ticket merge search can filter on, made Parcelable by writing only the
 * constant's ordinal.
 */
package com.talnero.helpdesk.domain.ticket.model;

import android.os.Parcel;
import android.os.Parcelable;

public enum TicketMergeSearchFilterType implements Parcelable {
    SUBJECT("SUBJECT"),
    ID("ID"),
    REQUESTER("REQUESTER");

    /**
     * Each constant's name string equals its own constant name; for example, ID holds "ID".
     */
    private String name;

    TicketMergeSearchFilterType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Only an enum constant declaration can call this constructor, and none of the constants does.
     */
    TicketMergeSearchFilterType(Parcel in) {
        name = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the ordinal is written, so the stored name is not part of the parcel.
        dest.writeInt(ordinal());
    }

    public static final Creator<TicketMergeSearchFilterType> CREATOR = new Creator<TicketMergeSearchFilterType>() {
        @Override
        public TicketMergeSearchFilterType createFromParcel(Parcel in) {
            // Looks up the constant by position; for example, 2 gives REQUESTER. Reordering the
            // constants changes which value a written number maps to, and any number outside 0 to
            // 2 throws ArrayIndexOutOfBoundsException.
            return TicketMergeSearchFilterType.values()[in.readInt()];
        }

        @Override
        public TicketMergeSearchFilterType[] newArray(int size) {
            return new TicketMergeSearchFilterType[size];
        }
    };
}
