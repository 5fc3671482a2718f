/*
 * Catalog listing response: a list of items and a list of categories, read-only and left null
 * until populated.
 */
package com.talnero.helpdesk.domain.servicecatalog.model;

import java.util.List;

import talnero.libraries.ticket.lib.data.model.servicecatalog.Category;

public class ServiceCatalogListResponse {

    private List<ServiceCatalogItem> items;
    /**
     * Uses the library Category type, the same one a ServiceCatalogItem holds.
     */
    private List<Category> categories;

    public List<ServiceCatalogItem> getItems() {
        return items;
    }

    public List<Category> getCategories() {
        return categories;
    }

    @Override
    public String toString() {
        return "ServiceCatalogListResponse{" +
                "items=" + items +
                ", categories=" + categories +
                '}';
    }
}
