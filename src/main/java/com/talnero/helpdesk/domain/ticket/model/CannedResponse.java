/*
 * Read-only holder for a canned response: an id, a title, a folder id plus a folder object,
 * shareable attachments, and the body both as plain content and as contentHtml. The fields have
 * getters only, and no code here sets them, so any getter may return null.
 */
package com.talnero.helpdesk.domain.ticket.model;

import java.util.List;

import ticket.viewmodel.CannedResponseFolder;

public class CannedResponse {
    private String id;
    private String title;
    private String folderId;
    private CannedResponseFolder folder;
    private List<TicketAttachment> attachmentsSharable;
    private String content;
    private String contentHtml;

    public List<TicketAttachment> getAttachmentsSharable() {
        return attachmentsSharable;
    }

    public String getContent() {
        return content;
    }

    public String getContentHtml() {
        return contentHtml;
    }

    public CannedResponseFolder getFolder() {
        return folder;
    }

    public String getFolderId() {
        return folderId;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Prints content and contentHtml without quotes, unlike the other string fields. Folder and
     * the attachment list are printed through their own toString, and a missing value appears as
     * null.
     */
    @Override
    public String toString() {
        return "CannedResponse{" +
                "id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", folderId='" + folderId + '\'' +
                ", folder=" + folder +
                ", attachmentsSharable=" + attachmentsSharable +
                ", content=" + content +
                ", contentHtml =" + contentHtml +
                '}';
    }
}
