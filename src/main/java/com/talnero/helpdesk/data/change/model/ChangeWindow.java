package com.talnero.helpdesk.data.change.model;

/**
 * Maintenance window of a change as the matching-windows call returns it; filled by Gson.
 */
public final class ChangeWindow {

    private String id;
    private String name;
    private String startTime;
    private String endTime;
    private boolean locked;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public boolean getLocked() {
        return locked;
    }
}
