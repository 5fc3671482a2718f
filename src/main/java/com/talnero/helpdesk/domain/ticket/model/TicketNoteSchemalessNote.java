/*
 * Holds the email routing of a note: the sender address plus the to, cc and bcc lists. Values come
 * only through the four-argument constructor. The empty constructor leaves all four null, and
 * there are no setters.
 */
package com.talnero.helpdesk.domain.ticket.model;

import java.util.List;

public class TicketNoteSchemalessNote {
    private List<String> bccEmails;
    private List<String> ccEmails;
    private String fromEmail;
    private List<String> toEmails;

    public TicketNoteSchemalessNote(List<String> bccEmails, List<String> ccEmails, String fromEmail, List<String> toEmails) {
        this.bccEmails = bccEmails;
        this.ccEmails = ccEmails;
        this.fromEmail = fromEmail;
        this.toEmails = toEmails;
    }

    public TicketNoteSchemalessNote() {

    }

    public List<String> getBccEmails() {
        return bccEmails;
    }

    public List<String> getCcEmails() {
        return ccEmails;
    }

    public String getFromEmail() {
        return fromEmail;
    }

    public List<String> getToEmails() {
        return toEmails;
    }

    /**
     * Prints the label TicketNoteSchemaLessNote, whose capital L differs from the class name.
     */
    @Override
    public String toString() {
        return "TicketNoteSchemaLessNote{" +
                "bccEmails=" + bccEmails +
                ", ccEmails=" + ccEmails +
                ", fromEmail='" + fromEmail + '\'' +
                ", toEmails=" + toEmails +
                '}';
    }
}
