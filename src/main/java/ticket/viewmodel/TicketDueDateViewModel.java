/*
 * Carries one due-date choice for a ticket: a label, a formatted date text, the ZonedDateTime and
 * a DueDateOption preset. It can travel through an Android Parcel. writeToParcel and the Parcel
 * constructor must handle display name, display date, epoch millis and zone id in that same order.
 * The two static methods translate between DueDateOption and TicketDueByOption.Type.
 */
package ticket.viewmodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.talnero.helpdesk.domain.ticket.model.TicketDueByOption;

import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;

import datetime.ZonedDateTimeUtilsKt;

public class TicketDueDateViewModel implements Parcelable {
    private String displayName;
    private String displayDate;
    private ZonedDateTime date;
    private DueDateOption option;

    public TicketDueDateViewModel(String displayName, String displayDate, ZonedDateTime date, DueDateOption option) {
        this.displayName = displayName;
        this.displayDate = displayDate;
        this.date = date;
        this.option = option;
    }

    /**
     * Reads the values back in the order writeToParcel wrote them. An epoch value of -1 marks a
     * null date.
     */
    protected TicketDueDateViewModel(Parcel in) {
        displayName = in.readString();
        displayDate = in.readString();
        long millis = in.readLong();
        String zone = in.readString();
        // The zone string is parsed only when millis is not -1. For example, millis 0 with zone
        // "UTC" rebuilds 1970-01-01T00:00Z[UTC].
        date = millis == -1 ? null : Instant.ofEpochMilli(millis).atZone(ZoneId.of(zone));
    }

    public static final Parcelable.Creator<TicketDueDateViewModel> CREATOR = new Parcelable.Creator<TicketDueDateViewModel>() {
        @Override
        public TicketDueDateViewModel createFromParcel(Parcel in) {
            return new TicketDueDateViewModel(in);
        }

        @Override
        public TicketDueDateViewModel[] newArray(int size) {
            return new TicketDueDateViewModel[size];
        }
    };

    /**
     * TODAY, TOMORROW, THIS_WEEK and NEXT_WEEK map by name. Any other type falls to CUSTOM. A null
     * type throws NullPointerException when the switch reads it.
     */
    public static DueDateOption fromDueByType(TicketDueByOption.Type type) {
        switch (type) {
            case TODAY:
                return DueDateOption.TODAY;
            case TOMORROW:
                return DueDateOption.TOMORROW;
            case THIS_WEEK:
                return DueDateOption.THIS_WEEK;
            case NEXT_WEEK:
                return DueDateOption.NEXT_WEEK;
            default:
                return DueDateOption.CUSTOM;
        }
    }

    /**
     * CUSTOM, and any constant not listed, maps to null, so callers must handle a null result.
     * Passing that null back into fromDueByType would throw.
     */
    public static TicketDueByOption.Type toDueByType(DueDateOption option) {
        switch (option) {
            case TODAY:
                return TicketDueByOption.Type.TODAY;
            case TOMORROW:
                return TicketDueByOption.Type.TOMORROW;
            case THIS_WEEK:
                return TicketDueByOption.Type.THIS_WEEK;
            case NEXT_WEEK:
                return TicketDueByOption.Type.NEXT_WEEK;
            default:
                return null;
        }
    }

    public ZonedDateTime getDate() {
        return date;
    }

    public String getDisplayDate() {
        return displayDate;
    }

    public String getDisplayName() {
        return displayName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public DueDateOption getOption() {
        return option;
    }

    public void setDate(ZonedDateTime date) {
        this.date = date;
    }

    public void setDisplayDate(String displayDate) {
        this.displayDate = displayDate;
    }

    @Override
    public String toString() {
        return "TicketDueDateViewModel{" +
                "displayName='" + displayName + '\'' +
                ", displayDate='" + displayDate + '\'' +
                ", date=" + date +
                '}';
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(displayName);
        parcel.writeString(displayDate);
        // -1 is the sentinel for a null date. Otherwise the date is stored as epoch milliseconds.
        parcel.writeLong(date != null ? ZonedDateTimeUtilsKt.toEpochMillis(date) : -1);
        // The zone id is written so the reader can rebuild the same zone. When the date is null a
        // placeholder is still written to keep the field order, and the reader never parses it.
        parcel.writeString(date != null ? date.getZone().getId() : "");
    }

    /**
     * There are four named presets plus CUSTOM. fromDueByType returns CUSTOM for any unmatched
     * type, and toDueByType maps CUSTOM to null.
     */
    public enum DueDateOption {
        TODAY,
        TOMORROW,
        THIS_WEEK,
        NEXT_WEEK,
        CUSTOM
    }
}
