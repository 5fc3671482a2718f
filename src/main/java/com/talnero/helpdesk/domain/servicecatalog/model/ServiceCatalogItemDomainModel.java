/*
 * Outgoing view of one catalog item in a request: its id, display id, chosen quantity as text and
 * the filled form fields. Fields are set once by the constructor and never reassigned. The list
 * reference is stored as given, so later changes to that list still show through the getter.
 */
package com.talnero.helpdesk.domain.servicecatalog.model;

import com.talnero.helpdesk.domain.common.model.FormFieldDomainModel;

import java.util.List;

public class ServiceCatalogItemDomainModel {
    private String id;
    private String displayId;
    /**
     * Kept as a string, matching ServiceCatalogItem.getQuantity.
     */
    private String quantity;
    /**
     * Filled form values rather than the field definitions used in the response models.
     */
    private List<FormFieldDomainModel> fields;

    public ServiceCatalogItemDomainModel(String id, String displayId, String quantity, List<FormFieldDomainModel> fields) {
        this.id = id;
        this.displayId = displayId;
        this.quantity = quantity;
        this.fields = fields;
    }

    public String getId() {
        return id;
    }

    public String getDisplayId() {
        return displayId;
    }

    public String getQuantity() {
        return quantity;
    }

    public List<FormFieldDomainModel> getFields() {
        return fields;
    }

    @Override
    public String toString() {
        return "ServiceCatalogItemDomainModel{" +
                "id='" + id + '\'' +
                ", displayId='" + displayId + '\'' +
                ", quantity='" + quantity + '\'' +
                ", fields=" + fields +
                '}';
    }
}
