/*
 * Carries everything needed to send a reply or forward on a ticket: the sender address, three
 * recipient lists, an HTML body and two kinds of attachments. The constructor is the only place
 * values are set, because the class has no setters. The getters return the same list references
 * that were passed in, so a caller that changes a list afterwards also changes what this object
 * reports.
 */
package com.talnero.helpdesk.domain.ticket.model;

import com.talnero.helpdesk.domain.common.model.Attachment;
import com.talnero.helpdesk.domain.common.model.HelpDeskAttachment;

import java.util.List;

public class TicketReplyForwardDomainModel {

    private String fromEmail;
    private List<String> toEmails;
    private List<String> ccEmails;
    private List<String> bccEmails;
    private String bodyTextHtml;
    /**
     * Attachments added to this message; kept apart from the canned-response attachments, which
     * use the HelpDeskAttachment type.
     */
    private List<Attachment> attachments;
    private List<HelpDeskAttachment> cannedResponseAttachments;

    /**
     * Stores each argument as given, with no null checks and no copying, so a null list stays null
     * and is returned as null by its getter.
     */
    public TicketReplyForwardDomainModel(String fromEmail, List<String> toEmails, List<String> ccEmails, List<String> bccEmails, String bodyTextHtml, List<Attachment> attachments, List<HelpDeskAttachment> cannedResponseAttachments) {
        this.fromEmail = fromEmail;
        this.toEmails = toEmails;
        this.ccEmails = ccEmails;
        this.bccEmails = bccEmails;
        this.bodyTextHtml = bodyTextHtml;
        this.attachments = attachments;
        this.cannedResponseAttachments = cannedResponseAttachments;
    }

    public String getFromEmail() {
        return fromEmail;
    }

    public List<String> getToEmails() {
        return toEmails;
    }

    public List<String> getCcEmails() {
        return ccEmails;
    }

    public List<String> getBccEmails() {
        return bccEmails;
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
        // Includes the full HTML body and every list, so the output grows with the message size.
        return "TicketReplyForwardDomainModel{" +
               ", fromEmail='" + fromEmail + '\'' +
               ", toEmails=" + toEmails +
               ", ccEmails=" + ccEmails +
               ", bccEmails=" + bccEmails +
               ", bodyTextHtml='" + bodyTextHtml + '\'' +
               ", attachments=" + attachments +
               ", cannedResponseAttachments=" + cannedResponseAttachments +
               '}';
    }
}
