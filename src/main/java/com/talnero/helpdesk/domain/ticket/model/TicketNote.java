/*
 * Represents one note on a ticket, with its body, attachments, author, email routing and flags.
 * Timestamps are stored as raw strings; getCreatedAt and getUpdatedAt parse them into
 * ZonedDateTime on each call. Likewise, getSource turns the numeric source into the nested
 * TicketNoteSource enum through TicketDomainUtil on each call. Apart from detectedLang, which has
 * a setter, all state is fixed by the constructors.
 */
package com.talnero.helpdesk.domain.ticket.model;

import com.google.gson.annotations.SerializedName;

import com.talnero.helpdesk.domain.ticket.util.TicketDomainUtil;

import talnero.features.ticket.data.model.TicketRequester;

import java.time.ZonedDateTime;
import java.util.List;

import datetime.DateFormats;
import datetime.DateTimeParser;

@SuppressWarnings({"WeakerAccess", "unused"})
public class TicketNote {

    private String createdAt;
    private boolean deleted;
    private String id;
    private boolean incoming;
    // Java forbids a field named private, so the field is isPrivate and SerializedName maps it to
    // the JSON key private.
    @SerializedName("private")
    private boolean isPrivate;
    // Raw numeric source code. getSource exposes it as a TicketNoteSource, while toString prints
    // the raw number.
    private int source;
    private String updatedAt;
    private String userId;
    // Kept apart from createdAt and returned as stored, without parsing.
    private String formattedCreatedAt;
    private List<TicketAttachment> allAttachments;
    private String body;
    private String bodyHtml;
    private String supportEmail;
    private TicketRequester user;
    private TicketNoteSchemalessNote schemaLessNote;
    private boolean thirdPartyResponse;
    private String detectedLang;

    // Leaves every field null, false or zero, so getSource then maps 0 and both date getters
    // return null.
    public TicketNote() {
    }

    // Takes all seventeen fields in declaration order. Neighbouring parameters often share a type,
    // so swapping two booleans or two strings compiles without error.
    public TicketNote(String createdAt, boolean deleted, String id, boolean incoming, boolean isPrivate, int source, String updatedAt,
                      String userId, String formattedCreatedAt, List<TicketAttachment> allAttachments, String body, String bodyHtml,
                      String supportEmail, TicketRequester user, TicketNoteSchemalessNote schemaLessNote, boolean thirdPartyResponse, String detectedLang) {
        this.createdAt = createdAt;
        this.deleted = deleted;
        this.id = id;
        this.incoming = incoming;
        this.isPrivate = isPrivate;
        this.source = source;
        this.updatedAt = updatedAt;
        this.userId = userId;
        this.formattedCreatedAt = formattedCreatedAt;
        this.allAttachments = allAttachments;
        this.body = body;
        this.bodyHtml = bodyHtml;
        this.supportEmail = supportEmail;
        this.user = user;
        this.schemaLessNote = schemaLessNote;
        this.thirdPartyResponse = thirdPartyResponse;
        this.detectedLang = detectedLang;
    }

    public List<TicketAttachment> getAllAttachments() {
        return allAttachments;
    }

    public String getBody() {
        return body;
    }

    public String getBodyHtml() {
        return bodyHtml;
    }

    // Parses createdAt with the ISO date-time format on every call, without caching. Returns null
    // when the string is null, so callers must handle null.
    public ZonedDateTime getCreatedAt() {
        return (createdAt != null) ? DateTimeParser.parse(createdAt, DateFormats.ISO_DATE_TIME_FORMAT) : null;
    }

    public String getDetectedLang() {
        return detectedLang;
    }

    public void setDetectedLang(String detectedLang) {
        this.detectedLang = detectedLang;
    }

    public String getFormattedCreatedAt() {
        return formattedCreatedAt;
    }

    public String getId() {
        return id;
    }

    public TicketNoteSchemalessNote getSchemaLessNote() {
        return schemaLessNote;
    }

    // Converts the stored integer through TicketDomainUtil on every call, so the enum value
    // depends entirely on that mapping.
    public TicketNoteSource getSource() {
        return TicketDomainUtil.getNoteSourceType(source);
    }

    public String getSupportEmail() {
        return supportEmail;
    }

    // Same rule as getCreatedAt: a null string gives null, otherwise the ISO parse runs on each
    // call.
    public ZonedDateTime getUpdatedAt() {
        return (updatedAt != null) ? DateTimeParser.parse(updatedAt, DateFormats.ISO_DATE_TIME_FORMAT) : null;
    }

    public TicketRequester getUser() {
        return user;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public boolean isIncoming() {
        return incoming;
    }

    public boolean isPrivate() {
        return isPrivate;
    }

    public boolean isThirdPartyResponse() {
        return thirdPartyResponse;
    }

    @Override
    public String toString() {
        return "TicketNote{" +
                "createdAt='" + createdAt + '\'' +
                ", deleted=" + deleted +
                ", id='" + id + '\'' +
                ", incoming=" + incoming +
                ", isPrivate=" + isPrivate +
                ", source=" + source +
                ", updatedAt='" + updatedAt + '\'' +
                ", userId='" + userId + '\'' +
                ", formattedCreatedAt='" + formattedCreatedAt + '\'' +
                ", allAttachments=" + allAttachments +
                ", body='" + body + '\'' +
                ", bodyHtml='" + bodyHtml + '\'' +
                ", supportEmail='" + supportEmail + '\'' +
                ", user=" + user +
                ", schemaLessNote=" + schemaLessNote +
                ", thirdPartyResponse=" + thirdPartyResponse +
                ", detectedLang=" + detectedLang +
                '}';
    }

    // Four note kinds; within this class, only getSource produces them.
    public enum TicketNoteSource {REPLY, NOTE, FORWARD, DOCUMENT}

}
