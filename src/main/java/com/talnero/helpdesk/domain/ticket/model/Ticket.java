/*
 * Holds one help-desk ticket as a mutable value that can be passed between Android components as a
 * Parcel. Each of the three public constructors fills a different subset of fields. Fields that no
 * constructor takes, such as fromEmail or publicUrl, are filled only by the Parcel constructor or
 * by field-level JSON mapping; the SerializedName annotations bind two fields to snake_case keys
 * for Gson. Most getters return raw fields, but the date getters parse their ISO strings on each
 * call, getTicketType converts a stored string, and getTags filters by element type. writeToParcel
 * and the Parcel constructor must handle fields in the same order, and equality rests on displayId
 * alone.
 */
package com.talnero.helpdesk.domain.ticket.model;

import com.google.gson.annotations.SerializedName;

import ticket.content.TicketUtils;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.talnero.helpdesk.R;

import talnero.features.ticket.data.model.TicketRequester;
import talnero.features.ticket.data.model.TicketType;

import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.List;

import datetime.DateFormats;
import datetime.DateTimeParser;

public class Ticket implements Parcelable {
    private TicketCcEmail ccEmail;
    /**
     * Timestamps are kept as ISO date-time strings and parsed only when getCreatedAt or
     * getUpdatedAt is called, so parsing happens at each read rather than once.
     */
    private String createdAt;
    private boolean deleted;
    private String displayId;
    private String id;
    private boolean spam;
    /**
     * ticketType stays a raw string here; getTicketType converts it on every call. status is the
     * value the third constructor hands to TicketUtils.isClosedStatus.
     */
    private String status, subject, ticketType, updatedAt, statusName;
    private int priority;
    private String priorityName, requesterName, responderName, sourceName;
    /**
     * Only the third constructor derives isClosed from status; the first two leave it false, and
     * the Parcel constructor restores whatever was written.
     */
    private boolean isClosed;
    private boolean needAttention;
    private List<String> toEmails;
    private String selectedReplyEmail, fromEmail;
    private String formattedCreatedAt;
    private String ticketSlaStatus;
    private boolean ticketSlaStatusType;
    private String ticketCurrentState;
    private String prettyUpdatedDate;
    private String ticketSubjectStyle;
    private String humanDisplayId;
    private int conversationCount;
    private String publicUrl;

    private String description;
    private String descriptionHtml;
    private TicketRequester requester;
    private TicketRequester responder;
    private List<TicketAttachment> attachments;
    /**
     * Gson maps the JSON key oncall_ticket onto this field and acknowledged_by_id onto the next
     * one, because the Java names differ from those keys.
     */
    @SerializedName("oncall_ticket") private boolean onCallTicket;
    @SerializedName("acknowledged_by_id") private String acknowledgedById;
    private String workspaceId;
    private boolean archived;
    /**
     * Held as List<Object>; getTags hands it out as a list of strings only after checking the
     * first element.
     */
    private List<Object> tags;
    private String approvalStatus;
    private List<ServiceRequestedItem> serviceRequestedItems;
    private String groupId;

    /**
     * Builds a light ticket from nine display fields; id, updatedAt, priority, the requester and
     * responder objects and all lists stay null or zero, and isClosed stays false.
     */
    public Ticket(String displayId,
                  String humanDisplayId,
                  String createdAt,
                  String subject,
                  String status,
                  String statusName,
                  String responderName,
                  String sourceName,
                  String ticketType) {
        this.createdAt = createdAt;
        this.displayId = displayId;
        this.status = status;
        this.subject = subject;
        this.statusName = statusName;
        this.responderName = responderName;
        this.sourceName = sourceName;
        this.humanDisplayId = humanDisplayId;
        this.ticketType = ticketType;
    }

    /**
     * Fills identity, timing, priority, people and group fields. Description, attachments and
     * conversationCount stay unset, and isClosed stays false whatever status holds, because status
     * is not checked here.
     */
    public Ticket(String id,
                  String displayId,
                  String humanDisplayId,
                  String createdAt,
                  String updatedAt,
                  String ticketType,
                  String subject,
                  String workspaceId,
                  int priority,
                  String priorityName,
                  String status,
                  String ticketSlaStatus,
                  String statusName,
                  TicketRequester requester,
                  String requesterName,
                  TicketRequester responder,
                  String responderName,
                  String groupId,
                  boolean deleted,
                  boolean spam) {
        this.createdAt = createdAt;
        this.deleted = deleted;
        this.displayId = displayId;
        this.id = id;
        this.spam = spam;
        this.status = status;
        this.subject = subject;
        this.ticketType = ticketType;
        this.updatedAt = updatedAt;
        this.statusName = statusName;
        this.priority = priority;
        this.priorityName = priorityName;
        this.requesterName = requesterName;
        this.responderName = responderName;
        this.groupId = groupId;
        this.ticketSlaStatus = ticketSlaStatus;
        this.humanDisplayId = humanDisplayId;
        this.requester = requester;
        this.responder = responder;
        this.workspaceId = workspaceId;
    }

    /**
     * Builds a ticket that carries its description, attachments and requested items. id, updatedAt
     * and priority are not taken, so getId and getUpdatedAt return null for tickets built this
     * way.
     */
    public Ticket(String displayId,
                  String humanDisplayId,
                  String createdAt,
                  String ticketType,
                  String description,
                  String descriptionHtml,
                  String subject,
                  String workspaceId,
                  String status,
                  String ticketSlaStatus,
                  String statusName,
                  TicketRequester requester,
                  String requesterName,
                  TicketRequester responder,
                  String responderName,
                  String approvalStatus,
                  int conversationCount,
                  List<ServiceRequestedItem> serviceRequestedItems,
                  List<TicketAttachment> attachments) {
        this.displayId = displayId;
        this.humanDisplayId = humanDisplayId;
        this.createdAt = createdAt;
        this.subject = subject;
        this.status = status;
        this.statusName = statusName;
        this.ticketSlaStatus = ticketSlaStatus;
        this.requester = requester;
        this.requesterName = requesterName;
        this.responder = responder;
        this.responderName = responderName;
        this.workspaceId = workspaceId;
        this.ticketType = ticketType;
        this.approvalStatus = approvalStatus;
        this.conversationCount = conversationCount;
        this.serviceRequestedItems = serviceRequestedItems;
        this.attachments = attachments;
        this.description = description;
        this.descriptionHtml = descriptionHtml;
        this.spam = false;
        this.deleted = false;
        this.onCallTicket = false;
        this.archived = false;
        // isClosed follows status here instead of being passed in: a status that
        // TicketUtils.isClosedStatus accepts yields true, any other yields false.
        this.isClosed = TicketUtils.isClosedStatus(status);
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Parcel data carries no field
     * names, so adding, removing or reordering a read on one side without the other shifts every
     * later value.
     */
    protected Ticket(Parcel in) {
        ccEmail = in.readParcelable(TicketCcEmail.class.getClassLoader());
        createdAt = in.readString();
        // Booleans travel as one byte each, 1 for true and 0 for false; any non-zero byte reads
        // back as true.
        deleted = in.readByte() != 0;
        displayId = in.readString();
        id = in.readString();
        spam = in.readByte() != 0;
        status = in.readString();
        subject = in.readString();
        ticketType = in.readString();
        updatedAt = in.readString();
        statusName = in.readString();
        priority = in.readInt();
        priorityName = in.readString();
        requesterName = in.readString();
        responderName = in.readString();
        sourceName = in.readString();
        isClosed = in.readByte() != 0;
        needAttention = in.readByte() != 0;
        // createStringArrayList gives null when a null list was written, so a null toEmails
        // survives the round trip.
        toEmails = in.createStringArrayList();
        selectedReplyEmail = in.readString();
        fromEmail = in.readString();
        formattedCreatedAt = in.readString();
        ticketSlaStatus = in.readString();
        ticketSlaStatusType = in.readByte() != 0;
        ticketCurrentState = in.readString();
        prettyUpdatedDate = in.readString();
        ticketSubjectStyle = in.readString();
        humanDisplayId = in.readString();
        conversationCount = in.readInt();
        publicUrl = in.readString();
        description = in.readString();
        descriptionHtml = in.readString();
        // readParcelable uses this class loader to resolve the class name that writeParcelable
        // stored; a null requester or responder reads back as null.
        requester = in.readParcelable(TicketRequester.class.getClassLoader());
        responder = in.readParcelable(TicketRequester.class.getClassLoader());
        groupId = in.readString();
        // Pairs with writeTypedList and builds each element through TicketAttachment.CREATOR,
        // since the typed form stores no class names.
        attachments = in.createTypedArrayList(TicketAttachment.CREATOR);
        approvalStatus = in.readString();
        onCallTicket = in.readByte() != 0;
        acknowledgedById = in.readString();
        workspaceId = in.readString();
        // tags is never null after unparcelling; readList adds the written elements to this fresh
        // list.
        tags = new ArrayList<>();
        in.readList(tags, Object.class.getClassLoader());
        archived = in.readByte() != 0;
    }

    /**
     * Only the second constructor and the Parcel constructor set groupId, so tickets from the
     * other constructors return null here.
     */
    @Nullable
    public String getGroupId() {
        return groupId;
    }

    public List<ServiceRequestedItem> getServiceRequestedItems() {
        return serviceRequestedItems;
    }

    public String getApprovalStatus() {
        return approvalStatus;
    }

    public boolean isOnCallTicket() {
        return onCallTicket;
    }

    public String getAcknowledgedById() {
        return acknowledgedById;
    }

    public String getWorkspaceId() {
        return workspaceId;
    }

    public TicketCcEmail getCcEmail() {
        return ccEmail;
    }

    /**
     * Parses createdAt again on every call using the ISO date-time format, and returns null when
     * no string is stored.
     */
    public ZonedDateTime getCreatedAt() {
        return createdAt != null ? DateTimeParser.parse(createdAt, DateFormats.ISO_DATE_TIME_FORMAT) : null;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public String getDisplayId() {
        return displayId;
    }

    public String getId() {
        return id;
    }

    public boolean isSpam() {
        return spam;
    }

    public String getStatus() {
        return status;
    }

    public String getSubject() {
        return subject;
    }

    /**
     * Converts the stored string through TicketType.getTicketType on every call; what a null or
     * unrecognised string maps to is decided there.
     */
    public TicketType getTicketType() {
        return TicketType.getTicketType(ticketType);
    }

    public ZonedDateTime getUpdatedAt() {
        return updatedAt != null ? DateTimeParser.parse(updatedAt, DateFormats.ISO_DATE_TIME_FORMAT) : null;
    }

    public String getStatusName() {
        return statusName;
    }

    public int getPriority() {
        return priority;
    }

    public String getPriorityName() {
        return priorityName;
    }

    public String getRequesterName() {
        return requesterName;
    }

    public String getRequesterDisplayName(Context context) {
        // Appends the localized deleted label in parentheses only when a requester object exists
        // and reports itself deleted. For requesterName "Help Bot" that gives "Help Bot (label)";
        // a null requesterName prints as "null (label)". Otherwise requesterName is returned
        // unchanged, possibly null.
        return requester != null && requester.isDeleted() ? String.format("%1$s (%2$s)", requesterName, context.getString(R.string.deleted)) : requesterName;
    }

    public String getResponderName() {
        return responderName;
    }

    public String getSourceName() {
        return sourceName;
    }

    public boolean isClosed() {
        return isClosed;
    }

    public boolean isNeedAttention() {
        return needAttention;
    }

    public List<String> getToEmails() {
        return toEmails;
    }

    public String getSelectedReplyEmail() {
        return selectedReplyEmail;
    }

    public String getFromEmail() {
        return fromEmail;
    }

    public String getTicketSlaStatus() {
        return ticketSlaStatus;
    }

    public boolean isTicketSlaStatusType() {
        return ticketSlaStatusType;
    }

    public String getTicketCurrentState() {
        return ticketCurrentState;
    }

    /**
     * Returns the stored preformatted string, not derived from createdAt; only the Parcel
     * constructor sets it.
     */
    public String getFormattedCreatedAt() {
        return formattedCreatedAt;
    }

    public String getPrettyUpdatedDate() {
        return prettyUpdatedDate;
    }

    public String getTicketSubjectStyle() {
        return ticketSubjectStyle;
    }

    public String getHumanDisplayId() {
        return humanDisplayId;
    }

    public String getDescription() {
        return description;
    }

    public String getDescriptionHtml() {
        return descriptionHtml;
    }

    public int getConversationCount() {
        return conversationCount;
    }

    public String getPublicUrl() {
        return publicUrl;
    }

    public TicketRequester getRequester() {
        return requester;
    }

    public TicketRequester getResponder() {
        return responder;
    }

    public List<TicketAttachment> getAttachments() {
        return attachments;
    }

    public boolean isArchived() {
        return archived;
    }

    /**
     * Only six fields have setters: workspaceId, acknowledgedById, onCallTicket, approvalStatus,
     * ccEmail and archived.
     */
    public void setWorkspaceId(String workspaceId) {
        this.workspaceId = workspaceId;
    }

    public void setAcknowledgedById(String acknowledgedById) {
        this.acknowledgedById = acknowledgedById;
    }

    public void setOnCallTicket(boolean onCallTicket) {
        this.onCallTicket = onCallTicket;
    }

    public void setApprovalStatus(String approvalStatus) {
        this.approvalStatus = approvalStatus;
    }

    public void setCcEmail(TicketCcEmail ccEmail) {
        this.ccEmail = ccEmail;
    }

    public void setArchived(boolean archived) {
        this.archived = archived;
    }

    /**
     * Two tickets are equal when their displayIds match, whatever their other fields hold.
     * displayId must be non-null, because it is dereferenced without a check.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Ticket ticket = (Ticket) o;
        return displayId.equals(ticket.displayId);
    }

    /**
     * Hashes displayId alone to stay consistent with equals, so tickets differing only in other
     * fields share a hash and collapse into one entry in a set.
     */
    @Override
    public int hashCode() {
        return displayId.hashCode();
    }

    // Tags are only exposed when the list holds strings
    public List<String> getTags() {
        // Only the first element is checked before the unchecked cast. A null or empty list yields
        // null rather than an empty list, so callers must check for null.
        return tags != null && !tags.isEmpty() && tags.get(0) instanceof String ? (List<String>) (List) this.tags : null;
    }

    /**
     * Prints the raw stored strings, so createdAt and updatedAt appear unparsed here.
     */
    @Override
    public String toString() {
        return "Ticket{" +
                "ccEmail=" + ccEmail +
                ", createdAt='" + createdAt + '\'' +
                ", deleted=" + deleted +
                ", displayId='" + displayId + '\'' +
                ", id='" + id + '\'' +
                ", spam=" + spam +
                ", status=" + status +
                ", subject='" + subject + '\'' +
                ", ticketType='" + ticketType + '\'' +
                ", updatedAt='" + updatedAt + '\'' +
                ", statusName='" + statusName + '\'' +
                ", priority=" + priority +
                ", priorityName='" + priorityName + '\'' +
                ", requesterName='" + requesterName + '\'' +
                ", responderName='" + responderName + '\'' +
                ", sourceName='" + sourceName + '\'' +
                ", isClosed=" + isClosed +
                ", needAttention=" + needAttention +
                ", toEmails=" + toEmails +
                ", selectedReplyEmail='" + selectedReplyEmail + '\'' +
                ", fromEmail='" + fromEmail + '\'' +
                ", formattedCreatedAt='" + formattedCreatedAt + '\'' +
                ", ticketSlaStatus='" + ticketSlaStatus + '\'' +
                ", ticketSlaStatusType=" + ticketSlaStatusType +
                ", ticketCurrentState='" + ticketCurrentState + '\'' +
                ", prettyUpdatedDate='" + prettyUpdatedDate + '\'' +
                ", ticketSubjectStyle='" + ticketSubjectStyle + '\'' +
                ", humanDisplayId='" + humanDisplayId + '\'' +
                ", conversationCount=" + conversationCount +
                ", publicUrl='" + publicUrl + '\'' +
                ", serviceRequestedItems=" + serviceRequestedItems +
                ", description='" + description + '\'' +
                ", descriptionHtml='" + descriptionHtml + '\'' +
                ", requester=" + requester +
                ", responder=" + responder +
                ", attachments=" + attachments +
                ", onCallTicket=" + onCallTicket +
                ", acknowledgedById=" + acknowledgedById +
                ", workspaceId=" + workspaceId +
                ", archived=" + archived +
                ", tags=" + tags +
                '}';
    }

    /**
     * Android looks up this static CREATOR field to rebuild tickets from a Parcel; newArray lets
     * arrays of tickets be unparcelled.
     */
    public static final Creator<Ticket> CREATOR = new Creator<Ticket>() {
        @Override
        public Ticket createFromParcel(Parcel in) {
            return new Ticket(in);
        }

        @Override
        public Ticket[] newArray(int size) {
            return new Ticket[size];
        }
    };

    /**
     * Returns 0, declaring no file descriptors in the flattened form.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in the order the Parcel constructor reads them; a new field must go at the
     * same position on both sides.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores the class name before the object's own data and writes a null
        // marker when ccEmail is null.
        dest.writeParcelable(ccEmail, flags);
        dest.writeString(createdAt);
        dest.writeByte((byte) (deleted ? 1 : 0));
        dest.writeString(displayId);
        dest.writeString(id);
        dest.writeByte((byte) (spam ? 1 : 0));
        dest.writeString(status);
        dest.writeString(subject);
        dest.writeString(ticketType);
        dest.writeString(updatedAt);
        dest.writeString(statusName);
        dest.writeInt(priority);
        dest.writeString(priorityName);
        dest.writeString(requesterName);
        dest.writeString(responderName);
        dest.writeString(sourceName);
        dest.writeByte((byte) (isClosed ? 1 : 0));
        dest.writeByte((byte) (needAttention ? 1 : 0));
        // writeStringList writes a length of -1 for a null list, which createStringArrayList turns
        // back into null.
        dest.writeStringList(toEmails);
        dest.writeString(selectedReplyEmail);
        dest.writeString(fromEmail);
        dest.writeString(formattedCreatedAt);
        dest.writeString(ticketSlaStatus);
        dest.writeByte((byte) (ticketSlaStatusType ? 1 : 0));
        dest.writeString(ticketCurrentState);
        dest.writeString(prettyUpdatedDate);
        dest.writeString(ticketSubjectStyle);
        dest.writeString(humanDisplayId);
        dest.writeInt(conversationCount);
        dest.writeString(publicUrl);
        dest.writeString(description);
        dest.writeString(descriptionHtml);
        dest.writeParcelable(requester, flags);
        dest.writeParcelable(responder, flags);
        dest.writeString(groupId);
        // writeTypedList stores each attachment without its class name, which is why the reader
        // must supply TicketAttachment.CREATOR.
        dest.writeTypedList(attachments);
        dest.writeString(approvalStatus);
        dest.writeByte((byte) (onCallTicket ? 1 : 0));
        dest.writeString(acknowledgedById);
        dest.writeString(workspaceId);
        // writeList tags each element with its value type, so tags may only hold values Parcel
        // knows how to write, such as strings.
        dest.writeList(tags);
        dest.writeByte((byte) (archived ? 1 : 0));
    }
}
