package com.talnero.helpdesk.domain.common.model;

/**
 * One entry of the CC e-mail search; filled by Gson. Either field may be missing.
 */
public class CcUser {
	private String name;
	private String email;

	public String getName() {
		return name;
	}

	public String getEmail() {
		return email;
	}
}
