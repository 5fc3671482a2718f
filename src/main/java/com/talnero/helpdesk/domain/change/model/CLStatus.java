package com.talnero.helpdesk.domain.change.model;

/**
 * One status of a change lifecycle: its id and its display name.
 */
public class CLStatus {

    private final String id;
    private final String status;

    public CLStatus(String id, String status) {
        this.id = id;
        this.status = status;
    }

    public String getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }
}
