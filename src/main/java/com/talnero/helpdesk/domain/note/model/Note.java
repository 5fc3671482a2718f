/*
 * Read-only view of one note: its body as plain text and HTML, recipients, author, deletion flag,
 * attachments and timestamps. Timestamps are stored as the raw strings received and become Date
 * only when a getter is called. With no setters or constructor, every field stays at its default
 * until filled by reflection.
 */
package com.talnero.helpdesk.domain.note.model;

import app.remoteconfig.DateParser;

import java.util.Date;
import java.util.List;

public class Note {

    private String body;
    private String bodyHtml;
    private List<String> ccEmails;
    /**
     * Raw timestamp text; only getCreatedAt converts it.
     */
    private String createdAt;
    private boolean deleted;
    private String id;
    private List<String> toEmails;
    private String updatedAt;
    /**
     * Author id kept as a string, next to the fuller user object below.
     */
    private String userId;
    private NoteRequester user;
    private List<NoteAttachment> attachments;

    public String getBody() {
        return body;
    }

    public String getBodyHtml() {
        return bodyHtml;
    }

    public List<String> getCcEmails() {
        return ccEmails;
    }

    /**
     * Parses the stored string on every call rather than caching the result; what a null or
     * malformed value produces is decided by DateParser.
     */
    public Date getCreatedAt() {
        return DateParser.parse(createdAt);
    }

    public boolean isDeleted() {
        return deleted;
    }

    public String getId() {
        return id;
    }

    public List<String> getToEmails() {
        return toEmails;
    }

    /**
     * Same per-call parsing as getCreatedAt, applied to updatedAt.
     */
    public Date getUpdatedAt() {
        return DateParser.parse(updatedAt);
    }

    public String getUserId() {
        return userId;
    }

    public NoteRequester getUser() {
        return user;
    }

    public List<NoteAttachment> getAttachments() {
        return attachments;
    }

    @Override
    public String toString() {
        return "Note{" +
                "body='" + body + '\'' +
                ", bodyHtml='" + bodyHtml + '\'' +
                ", ccEmails=" + ccEmails +
                ", createdAt='" + createdAt + '\'' +
                ", deleted=" + deleted +
                ", id='" + id + '\'' +
                ", toEmails=" + toEmails +
                ", updatedAt='" + updatedAt + '\'' +
                ", userId='" + userId + '\'' +
                ", user=" + user +
                ", attachments=" + attachments +
                '}';
    }

}
