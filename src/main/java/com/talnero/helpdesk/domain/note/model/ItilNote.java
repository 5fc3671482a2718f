/*
 * Single-field wrapper around a Note, which NotesInteractorImpl unwraps after list, add and edit
 * calls.
 */
package com.talnero.helpdesk.domain.note.model;

public class ItilNote {

    private Note note;

    public Note getNote() {
        return note;
    }

    @Override
    public String toString() {
        return "ItilNote{" +
                "note=" + note +
                '}';
    }
}
