package com.talnero.helpdesk.domain.asset.model;

/**
 * A vendor of a product, filled by Gson from the vendor details response.
 */
public class Vendor {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
