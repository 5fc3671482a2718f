package com.talnero.helpdesk.domain.asset.model;

/**
 * One user of the requester autocomplete search, filled by Gson: details is the text shown, id
 * the user's id.
 */
public class AutoCompleteUser {
    private String details;
    private String id;

    public String getDetails() {
        return details;
    }

    public String getId() {
        return id;
    }
}
