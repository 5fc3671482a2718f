package com.talnero.helpdesk.domain.asset.model;

/**
 * One CI type of the asset home list, filled by Gson.
 */
public class CIType {
    private String id;
    private String label;

    public String getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }
}
