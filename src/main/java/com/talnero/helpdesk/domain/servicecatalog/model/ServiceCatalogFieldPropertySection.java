/*
 * Named group of field holders inside a service catalog field. Both the name and the list have
 * setters, so callers can build or rearrange sections after they are read.
 */
package com.talnero.helpdesk.domain.servicecatalog.model;

import java.util.List;

public class ServiceCatalogFieldPropertySection {
    private String name;
    private List<ServiceCatalogFieldHolder> fields;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ServiceCatalogFieldHolder> getFields() {
        return fields;
    }

    /**
     * Keeps the given list reference, so outside changes to it remain visible.
     */
    public void setFields(List<ServiceCatalogFieldHolder> fields) {
        this.fields = fields;
    }

    @Override
    public String toString() {
        return "ServiceCatalogFieldPropertySection{" +
                "name='" + name + '\'' +
                ", fields=" + fields +
                '}';
    }
}
