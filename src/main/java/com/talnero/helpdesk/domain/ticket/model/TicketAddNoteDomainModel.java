/*
 * Carries the input for adding a note to a ticket: recipient addresses, a private-note flag, the
 * HTML body and two attachment lists, one of Attachment values and one of HelpDeskAttachment
 * values for canned responses. The model has no setters, so its contents are fixed at
 * construction.
 */
package com.talnero.helpdesk.domain.ticket.model;

import com.talnero.helpdesk.domain.common.model.Attachment;
import com.talnero.helpdesk.domain.common.model.HelpDeskAttachment;

import java.util.List;

public class TicketAddNoteDomainModel {

    private List<String> toEmails;
    private boolean isPrivateNote;
    private String bodyTextHtml;
    private List<Attachment> attachments;
    private List<HelpDeskAttachment> cannedResponseAttachments;

    /**
     * Stores every argument as given, without null checks or copies, so a caller that later
     * changes one of these lists changes what the getters return.
     */
    public TicketAddNoteDomainModel(List<String> toEmails, boolean isPrivateNote, String bodyTextHtml, List<Attachment> attachments, List<HelpDeskAttachment> cannedResponseAttachments) {
        this.toEmails = toEmails;
        this.isPrivateNote = isPrivateNote;
        this.bodyTextHtml = bodyTextHtml;
        this.attachments = attachments;
        this.cannedResponseAttachments = cannedResponseAttachments;
    }

    public List<String> getToEmails() {
        return toEmails;
    }

    public boolean isPrivateNote() {
        return isPrivateNote;
    }

    public String getBodyTextHtml() {
        return bodyTextHtml;
    }

    public List<Attachment> getAttachments() {
        return attachments;
    }

    public List<HelpDeskAttachment> getCannedResponseAttachments() {
        return cannedResponseAttachments;
    }

    @Override
    public String toString() {
        return "TicketAddNoteDomainModel{" +
                ", toEmails=" + toEmails +
                ", isPrivateNote=" + isPrivateNote +
                ", bodyTextHtml='" + bodyTextHtml + '\'' +
                ", attachments=" + attachments +
                ", cannedResponseAttachments=" + cannedResponseAttachments +
                '}';
    }


}
