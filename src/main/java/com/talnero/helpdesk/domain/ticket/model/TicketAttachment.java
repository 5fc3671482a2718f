/*
 * Describes one file attached to a ticket: content type, file name, size, id, last-update string,
 * an access flag and three nullable extras. It is parcelable so lists of it can travel inside a
 * Ticket, which reads them back through CREATOR. The last-modified time is parsed from the stored
 * string on each request rather than kept as a date.
 */
package com.talnero.helpdesk.domain.ticket.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import java.time.ZonedDateTime;

import datetime.DateFormats;
import datetime.DateTimeParser;

public class TicketAttachment implements Parcelable {
    private String contentContentType;
    private String contentFileName;
    private long contentFileSize;
    private String id;
    private String updatedAt;
    /**
     * Boxed and nullable: the no-argument and six-argument constructors leave active, parentId and
     * attachableType null.
     */
    @Nullable private Boolean active;
    @Nullable private Long parentId;
    @Nullable private String attachableType;
    private boolean hasAccess;

    public TicketAttachment() {
    }

    /**
     * Sets everything except active, parentId and attachableType, which stay null.
     */
    public TicketAttachment(
            String contentContentType,
            String contentFileName,
            long contentFileSize,
            String id,
            String updatedAt,
            boolean hasAccess
    ) {
        this.contentContentType = contentContentType;
        this.contentFileName = contentFileName;
        this.contentFileSize = contentFileSize;
        this.id = id;
        this.updatedAt = updatedAt;
        this.hasAccess = hasAccess;
    }

    public TicketAttachment(String contentContentType,
                            String contentFileName,
                            long contentFileSize,
                            String id,
                            String updatedAt,
                            @Nullable Boolean active,
                            @Nullable Long parentId,
                            @Nullable String attachableType,
                            boolean hasAccess
    ) {
        this.contentContentType = contentContentType;
        this.contentFileName = contentFileName;
        this.contentFileSize = contentFileSize;
        this.id = id;
        this.active = active;
        this.updatedAt = updatedAt;
        this.parentId = parentId;
        this.attachableType = attachableType;
        this.hasAccess = hasAccess;
    }

    /**
     * Reads in the order writeToParcel writes. active and parentId always come back non-null: a
     * null active was written as 0 and reads back as false, and a null parentId was written as 0
     * and reads back as 0L.
     */
    protected TicketAttachment(Parcel in) {
        contentContentType = in.readString();
        contentFileName = in.readString();
        contentFileSize = in.readLong();
        id = in.readString();
        active = in.readByte() != 0;
        updatedAt = in.readString();
        parentId = in.readLong();
        attachableType = in.readString();
        hasAccess = in.readByte() != 0;
    }

    public String getContentContentType() {
        return contentContentType;
    }

    public String getContentFileName() {
        return contentFileName;
    }

    public long getContentFileSize() {
        return contentFileSize;
    }

    public String getId() {
        return id;
    }

    @Nullable
    public Boolean isActive() {
        return active;
    }

    /**
     * Returns null for a null or empty updatedAt; otherwise parses it with the ISO date-time
     * format on each call.
     */
    public ZonedDateTime getLastModifiedAt() {
        return updatedAt != null && !updatedAt.isEmpty() ? DateTimeParser.parse(updatedAt, DateFormats.ISO_DATE_TIME_FORMAT) : null;
    }

    @Nullable
    public Long getParentId() {
        return parentId;
    }

    @Nullable
    public String getAttachableType() {
        return attachableType;
    }

    public boolean hasAccess() {
        return hasAccess;
    }

    /**
     * Prints updatedAt under the label lastModifiedAt, matching the getter rather than the field
     * name.
     */
    @Override
    public String toString() {
        return "TicketAttachment{" +
                "contentContentType='" + contentContentType + '\'' +
                ", contentFileName='" + contentFileName + '\'' +
                ", contentFileSize=" + contentFileSize +
                ", id='" + id + '\'' +
                ", lastModifiedAt='" + updatedAt + '\'' +
                ", active=" + active +
                ", parentId=" + parentId +
                ", attachableType=" + attachableType +
                ", hasAccess=" + hasAccess +
                '}';
    }

    public static final Creator<TicketAttachment> CREATOR = new Creator<TicketAttachment>() {
        @Override
        public TicketAttachment createFromParcel(Parcel in) {
            return new TicketAttachment(in);
        }

        @Override
        public TicketAttachment[] newArray(int size) {
            return new TicketAttachment[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(contentContentType);
        dest.writeString(contentFileName);
        dest.writeLong(contentFileSize);
        dest.writeString(id);
        // Boolean.TRUE.equals treats null and false alike, so only a true active writes 1.
        dest.writeByte((byte) (Boolean.TRUE.equals(active) ? 1 : 0));
        dest.writeString(updatedAt);
        // A null parentId is written as 0L, since writeLong takes a primitive and unboxing null
        // would throw.
        dest.writeLong(parentId != null ? parentId : 0L);
        dest.writeString(attachableType);
        dest.writeByte((byte) (hasAccess ? 1 : 0));
    }
}
