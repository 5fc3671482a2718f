package com.talnero.helpdesk.domain.asset.model;

/**
 * The user a CMDB request item is assigned to, filled by Gson.
 */
public class CmdbRequestItemUser {
	private String name;

	public String getName(){
		return name;
	}
}
