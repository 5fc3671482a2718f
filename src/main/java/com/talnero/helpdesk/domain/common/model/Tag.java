/*
 * Holds a tag's id and value strings, with no constructor arguments or setters to fill them.
 */
package com.talnero.helpdesk.domain.common.model;

public class Tag {
	private String id;
	private String value;

	public String getId() {
		return value;
	}

	public String getValue() {
		return value;
	}
}
