/*
 * Summary of a ticket offered as a merge candidate: its ids, subject, requester and creation time,
 * parcelled as six strings. The creation time is always stored as a string. The Date constructor
 * formats it first, and getCreatedAt parses it back through DateParser.
 */
package com.talnero.helpdesk.domain.ticket.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.remoteconfig.DateParser;

import java.util.Date;

public class TicketMerge implements Parcelable {
    /**
     * Used by Android to rebuild instances, singly or as arrays, from a Parcel.
     */
    public static final Creator<TicketMerge> CREATOR = new Creator<TicketMerge>() {
        @Override
        public TicketMerge createFromParcel(Parcel in) {
            return new TicketMerge(in);
        }

        @Override
        public TicketMerge[] newArray(int size) {
            return new TicketMerge[size];
        }
    };
    private String id;
    private String displayId;
    private String humanDisplayId;
    private String subject;
    private String requesterName;
    /**
     * Kept as text so it parcels as a plain string; getCreatedAt gives the Date view.
     */
    private String createdAt;

    public TicketMerge() {
    }

    public TicketMerge(String id, String displayId, String humanDisplayId, String subject, String requesterName, String createdAt) {
        this.id = id;
        this.displayId = displayId;
        this.humanDisplayId = humanDisplayId;
        this.subject = subject;
        this.requesterName = requesterName;
        this.createdAt = createdAt;
    }

    /**
     * Formats the Date with the pattern below and delegates to the string constructor, so the
     * object keeps only a string either way.
     */
    public TicketMerge(String id, String displayId, String humanDisplayId, String subject, String requesterName, Date createdAt) {
        this(id, displayId, humanDisplayId, subject, requesterName, DateParser.format(createdAt, "yyyy-MM-dd'T'HH:mm:ssZZZZZ"));
    }

    /**
     * Reads the six strings in exactly the order writeToParcel writes them.
     */
    protected TicketMerge(Parcel in) {
        id = in.readString();
        displayId = in.readString();
        humanDisplayId = in.readString();
        subject = in.readString();
        requesterName = in.readString();
        createdAt = in.readString();
    }

    public String getId() {
        return id;
    }

    public String getDisplayId() {
        return displayId;
    }

    public String getHumanDisplayId() {
        return humanDisplayId;
    }

    public String getSubject() {
        return subject;
    }

    public String getRequesterName() {
        return requesterName;
    }

    /**
     * Parses on each call; the result depends on DateParser accepting the stored text.
     */
    public Date getCreatedAt() {
        return DateParser.parse(createdAt);
    }

    @Override
    public String toString() {
        return "TicketMerge{" +
                "id='" + id + '\'' +
                ", displayId='" + displayId + '\'' +
                ", humanDisplayId='" + humanDisplayId + '\'' +
                ", subject='" + subject + '\'' +
                ", requesterName='" + requesterName + '\'' +
                ", createdAt='" + createdAt + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order must match the Parcel constructor: id, displayId, humanDisplayId, subject,
     * requesterName, createdAt.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(displayId);
        dest.writeString(humanDisplayId);
        dest.writeString(subject);
        dest.writeString(requesterName);
        dest.writeString(createdAt);
    }
}
