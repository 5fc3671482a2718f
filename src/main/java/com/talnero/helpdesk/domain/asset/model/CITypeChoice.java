package com.talnero.helpdesk.domain.asset.model;

/**
 * One CI type choice of the asset form, parsed by Gson; ancestry lists the parent ids.
 */
public class CITypeChoice {
    private long id;
    private String name;
    private String ancestry;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAncestry() {
        return ancestry;
    }
}
