/*
 * Holds one url string. The class has no constructor argument or setter for it.
 */
package com.talnero.helpdesk.domain.common.model;

public class AttachmentUrl {
	private String url;

	public String getUrl() {
		return url;
	}

	@Override
	public String toString() {
		return "AttachmentUrl{" + "url='" + url + '\'' + '}';
	}
}
