/*
 * Detail response for one service catalog item. It holds the item itself, a list of additional
 * items and the item's form fields wrapped in ServiceCatalogFieldHolder. It has getters only, so
 * all three are null until populated.
 */
package com.talnero.helpdesk.domain.servicecatalog.model;

import java.util.List;

public class ServiceCatalogDetailResponse {

    private List<ServiceCatalogItem> additionalItem;
    private ServiceCatalogItem item;
    private List<ServiceCatalogFieldHolder> fields;

    public List<ServiceCatalogItem> getAdditionalItem() {
        return additionalItem;
    }
    public ServiceCatalogItem getItem() {
        return item;
    }
    public List<ServiceCatalogFieldHolder> getFields() {
        return fields;
    }

    @Override
    public String toString() {
        return "ServiceCatalogDetailResponse{" +
                "additionalItem=" + additionalItem +
                ", item=" + item +
                ", fields=" + fields +
                '}';
    }
}
