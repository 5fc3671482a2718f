package com.talnero.helpdesk.domain.asset.model;

import java.util.List;

/**
 * One location of the location tree, parsed by Gson; child holds the nested locations.
 */
public class LocationChoice {
    private long id;
    private String name;
    private int depth;
    private List<LocationChoice> child;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getDepth() {
        return depth;
    }

    public List<LocationChoice> getChild() {
        return child;
    }
}
