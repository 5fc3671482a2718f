/*
 * List response holding ItilNote wrappers, which NotesInteractorImpl flattens into plain Note
 * objects.
 */
package com.talnero.helpdesk.domain.note.model;

import java.util.List;

public class NotesListResponse {

    private List<ItilNote> itilNotes;

    /**
     * Leaves itilNotes null until it is populated.
     */
    public NotesListResponse() {}

    public List<ItilNote> getItilNotes() {
        return itilNotes;
    }

    @Override
    public String toString() {
        return "NotesListResponse{" +
                "itilNotes=" + itilNotes +
                '}';
    }
}
