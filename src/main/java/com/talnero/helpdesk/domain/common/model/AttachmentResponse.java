/*
 * Gson model of an attachment returned by the server. Each of the three content fields accepts
 * either its plain key or a content_-prefixed alternate key, so both JSON shapes map onto the same
 * getters. The id field has no annotation and is matched by its own name.
 */
package com.talnero.helpdesk.domain.common.model;

import com.google.gson.annotations.SerializedName;

public class AttachmentResponse {

	@SerializedName(value = "content_type", alternate = "content_content_type")
	private String contentContentType;
	@SerializedName(value = "name", alternate = "content_file_name")
	private String contentFileName;
	@SerializedName(value = "size", alternate = "content_file_size")
	private long contentFileSize;
	private String id;

	/**
	 * Gives Gson a no-argument constructor to create the object before it fills the fields from
	 * JSON.
	 */
	public AttachmentResponse() {
	}

	/**
	 * Size arrives as a boxed Long and is unboxed into the primitive field, so passing a null size
	 * throws NullPointerException.
	 */
	public AttachmentResponse(String id, String contentContentType, String contentFileName,
		Long contentFileSize) {
		this.id = id;
		this.contentContentType = contentContentType;
		this.contentFileName = contentFileName;
		this.contentFileSize = contentFileSize;
	}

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
