/*
 * Holds a request with an id, an item, and creation and update times stored as raw strings.
 */
package com.talnero.helpdesk.domain.asset.model;

import app.remoteconfig.DateParser;

import java.util.Date;

public class CmdbRequest{
	private String createdAt;
	private String id;
	private String updatedAt;
	private CmdbRequestItem item;

	public CmdbRequest() {
	}

	/**
	 * Parses the stored string with DateParser on every call; nothing is cached, and toString
	 * still prints the raw text.
	 */
	public Date getCreatedAt(){
		return DateParser.parse( createdAt );
	}

	public String getId(){
		return id;
	}

	public CmdbRequestItem getItem(){
		return item;
	}

	public Date getUpdatedAt(){
		return DateParser.parse( updatedAt );
	}

	@Override
 	public String toString(){
		return 
			"CmdbRequest{" + 
			"createdAt='" + createdAt + '\'' + 
			", id='" + id + '\'' + 
			", updatedAt='" + updatedAt + '\'' + 
			", item=" + item + 
			"}";
		}
}
