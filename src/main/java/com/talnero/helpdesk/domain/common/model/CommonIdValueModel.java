package com.talnero.helpdesk.domain.common.model;

/**
 * One id/value pair of a search or options response, such as a department; filled by Gson.
 */
public class CommonIdValueModel {
	private String id;
	private String value;

	public String getId() {
		return id;
	}

	public String getValue() {
		return value;
	}
}
