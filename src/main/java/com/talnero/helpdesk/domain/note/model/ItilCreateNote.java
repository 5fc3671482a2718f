/*
 * Pairs a note with its attachment list. There are no setters or constructor, so both fields stay
 * null unless something fills them by reflection.
 */
package com.talnero.helpdesk.domain.note.model;

import com.talnero.helpdesk.domain.common.model.Attachment;

import java.util.List;

public class ItilCreateNote {
    private Note itilNote;
    private List<Attachment> attachments;

    /**
     * Returns the itilNote field under the name getNote.
     */
    public Note getNote() {
        return itilNote;
    }

    public List<Attachment> getAttachments() {
        return attachments;
    }

    @Override
    public String toString() {
        return "ItilCreateNote{" +
                "itilNote=" + itilNote +
                ", attachments=" + attachments +
                '}';
    }
}
