/*
 * Holds one service catalog item: its id, its display id, its quantity kept as text and its form
 * fields. The constructor sets all four once, they are read through getters, and there are no
 * setters.
 */
package talnero.libraries.common.business.domain.model.servicecatalog;

import talnero.libraries.common.business.data.model.form.FormFieldDomainModel;

import java.util.List;

public class ServiceCatalogItemDomainModel {
    private List<FormFieldDomainModel> fields;
    private String id;

    private String displayId;
    private String quantity;

    /**
     * Keeps the given list reference rather than a copy, so later changes to the caller's list
     * show through getFields and toString.
     */
    public ServiceCatalogItemDomainModel(String id, String displayId, String quantity, List<FormFieldDomainModel> fields) {
        this.id = id;
        this.displayId = displayId;
        this.quantity = quantity;
        this.fields = fields;
    }

    public String getDisplayId() {
        return displayId;
    }

    public List<FormFieldDomainModel> getFields() {
        return fields;
    }

    public String getId() {
        return id;
    }

    public String getQuantity() {
        return quantity;
    }

    @Override
    public String toString() {
        // The fields list is printed through its own toString, and null values appear as the text
        // null.
        return "ServiceCatalogItemDomainModel{id='" + this.id + "', displayId='" + this.displayId + "', quantity='" + this.quantity + "', fields=" + this.fields + "}";
    }
}
