/*
 * Holds one requested item's display id, name, business impact, id and linked user, readable only
 * through getters.
 */
package com.talnero.helpdesk.domain.asset.model;

public class CmdbRequestItem{
	private String displayId;
	private String name;
	private String businessImpact;
	private CmdbRequestItemUser user;
	private String id;

	/**
	 * No setters exist, so an instance built here keeps every field null.
	 */
	public CmdbRequestItem() {
	}

	public String getBusinessImpact(){
		return businessImpact;
	}

	public String getDisplayId(){
		return displayId;
	}

	public String getId(){
		return id;
	}

	public String getName(){
		return name;
	}

	public CmdbRequestItemUser getUser(){
		return user;
	}

	@Override
 	public String toString(){
		return 
			"CmdbRequestItem{" + 
			"displayId='" + displayId + '\'' + 
			", name='" + name + '\'' + 
			", businessImpact='" + businessImpact + '\'' + 
			", user=" + user + 
			", id='" + id + '\'' + 
			"}";
		}
}
