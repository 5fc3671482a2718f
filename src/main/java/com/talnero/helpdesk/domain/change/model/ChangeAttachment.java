/*
 * One attachment on a change, with its content type, file name, size and id, filled either by the
 * full constructor or left empty by the no-argument one.
 */
package com.talnero.helpdesk.domain.change.model;

import com.google.gson.annotations.SerializedName;

public class ChangeAttachment {
    /**
     * Arguments follow the field order: content type, file name, size, id.
     */
    public ChangeAttachment(String changeContentType, String contentFileName, int contentFileSize, String id) {
        this.changeContentType = changeContentType;
        this.contentFileName = contentFileName;
        this.contentFileSize = contentFileSize;
        this.id = id;
    }

    public ChangeAttachment() {}

    /**
     * Gson reads the content type from either the primary or the alternate key, and writes it out
     * under the primary key.
     */
    @SerializedName(value = "change_content_type", alternate = {"content_content_type"})
    private String changeContentType;
    private String contentFileName;
    /**
     * Primitive int, so 0 when never set.
     */
    private int contentFileSize;
    private String id;

    public String getChangeContentType() {
        return changeContentType;
    }

    public String getContentFileName() {
        return contentFileName;
    }

    public int getContentFileSize() {
        return contentFileSize;
    }

    public String getId() {
        return id;
    }

    @Override
    public String toString() {
        return "ChangeAttachment{" +
                "changeContentType='" + changeContentType + '\'' +
                ", contentFileName='" + contentFileName + '\'' +
                ", contentFileSize=" + contentFileSize +
                ", id='" + id + '\'' +
                '}';
    }
}
