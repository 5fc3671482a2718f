/*
 * Metadata for one file attached to a note: content type, file name, size and identifier, exposed
 * through getters only.
 */
package com.talnero.helpdesk.domain.note.model;

public class NoteAttachment {

    private String contentContentType;
    private String contentFileName;
    /**
     * A primitive, so a missing value reads as 0 rather than null.
     */
    private long contentFileSize;
    private String id;

    public String getContentContentType() {
        return contentContentType;
    }

    public String getContentFileName() {
        return contentFileName;
    }

    public long getContentFileSize() {
        return contentFileSize;
    }

    public String getId() {
        return id;
    }

    @Override
    public String toString() {
        return "NoteAttachment{" +
                "contentContentType='" + contentContentType + '\'' +
                ", contentFileName='" + contentFileName + '\'' +
                ", contentFileSize=" + contentFileSize +
                ", id='" + id + '\'' +
                '}';
    }

}
