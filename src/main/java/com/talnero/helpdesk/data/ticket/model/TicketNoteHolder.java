/*
 * Mutable wrapper around one TicketNote; the no-argument constructor leaves note null until
 * setNote is called, while the other constructor sets it at once.
 */
package com.talnero.helpdesk.data.ticket.model;

import com.talnero.helpdesk.domain.ticket.model.TicketNote;

public class TicketNoteHolder {

    private TicketNote note;

    public TicketNoteHolder() {
    }

    public TicketNoteHolder(TicketNote note) {
        this.note = note;
    }

    public TicketNote getNote() {
        return note;
    }

    public void setNote(TicketNote note) {
        this.note = note;
    }

    @Override
    public String toString() {
        return "TicketNoteHolder{" +
                "note=" + note +
                '}';
    }
}
