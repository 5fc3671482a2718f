/*
 * Request payload for ordering catalog items: the primary item's display id, an email address and
 * the item models to include. All three are set once by the constructor and never reassigned, and
 * the item list is kept by reference.
 */
package com.talnero.helpdesk.domain.servicecatalog.model;

import java.util.List;

public class ServiceCatalogRequestItemDomainModel {
    /**
     * Names the primary item by display id, not by id.
     */
    private String primaryItemDisplayId;
    private String requestForEmail;
    /**
     * Each entry carries its own id, quantity and form fields.
     */
    private List<ServiceCatalogItemDomainModel> items;

    public ServiceCatalogRequestItemDomainModel(String primaryItemDisplayId, String requestForEmail, List<ServiceCatalogItemDomainModel> items) {
        this.primaryItemDisplayId = primaryItemDisplayId;
        this.requestForEmail = requestForEmail;
        this.items = items;
    }

    public String getPrimaryItemDisplayId() {
        return primaryItemDisplayId;
    }

    public String getRequestForEmail() {
        return requestForEmail;
    }

    public List<ServiceCatalogItemDomainModel> getItems() {
        return items;
    }

    @Override
    public String toString() {
        return "ServiceCatalogRequestItemDomainModel{" +
                "primaryItemDisplayId='" + primaryItemDisplayId + '\'' +
                ", requestForEmail='" + requestForEmail + '\'' +
                ", items=" + items +
                '}';
    }

}
