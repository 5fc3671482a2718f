/*
 * Holds a requester's id, email and two further strings, details and value. All four are set once
 * in the constructor and exposed only through getters.
 */
package com.talnero.helpdesk.domain.common.model;

public class Requester {
	private String id;
	private String details;
	private String value;
	private String email;

	public Requester(String id, String details, String value, String email) {
		this.id = id;
		this.details = details;
		this.value = value;
		this.email = email;
	}

	public String getDetails() {
		return details;
	}

	public String getEmail() {
		return email;
	}

	public String getId() {
		return id;
	}

	public String getValue() {
		return value;
	}
}
