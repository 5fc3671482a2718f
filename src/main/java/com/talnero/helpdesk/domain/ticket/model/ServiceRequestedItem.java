/*
 * Describes one requested service item: its name, quantity, stage, cost, description, icon and
 * fields. Cost and quantity each come with a flag telling whether the value is shown. The empty
 * constructor leaves every field at its default. The full constructor fills everything except
 * stage and fields. All values are read back through getters only.
 */
package com.talnero.helpdesk.domain.ticket.model;

import talnero.libraries.ticket.lib.data.datasource.remote.model.requesteditem.RequestedCatalogItemField;

import java.util.List;

public class ServiceRequestedItem {
    private String name;

    private String quantity;

    /**
     * Paired with quantity, which is a String, so the quantity and its display flag are set and
     * read separately.
     */
    private boolean quantityVisibility;

    private int stage;

    private String stageName;

    private String cost;

    private boolean costVisibility;

    private String description;

    private String iconUrl;

    /**
     * Two field lists exist side by side: fields holds ServiceRequestedItemField entries, and
     * fieldsV2 holds RequestedCatalogItemField entries. The full constructor fills only fieldsV2.
     */
    private List<ServiceRequestedItemField> fields;

    private List<RequestedCatalogItemField> fieldsV2;

    /**
     * Boxed Long, so it is null after the empty constructor. Unboxing the result of
     * getRequestedItemId into a long then throws NullPointerException.
     */
    private Long requestedItemId;

    /**
     * Leaves every reference null, both flags false and stage at 0; nothing in the class assigns
     * them afterwards.
     */
    public ServiceRequestedItem() {
    }

    /**
     * The parameter order differs from the field order, with requestedItemId second. Stage stays 0
     * and fields stays null, so getStage and getFields on an object built here return those
     * defaults.
     */
    public ServiceRequestedItem(
            String name,
            Long requestedItemId,
            String quantity,
            boolean quantityVisibility,
            String stageName,
            String cost,
            boolean costVisibility,
            String description,
            String iconUrl,
            List<RequestedCatalogItemField> fieldsV2
    ) {
        this.name = name;
        this.quantity = quantity;
        this.quantityVisibility = quantityVisibility;
        this.stageName = stageName;
        this.cost = cost;
        this.costVisibility = costVisibility;
        this.description = description;
        this.iconUrl = iconUrl;
        this.fieldsV2 = fieldsV2;
        this.requestedItemId = requestedItemId;
    }

    public String getCost() {
        return cost;
    }

    public String getDescription() {
        return description;
    }

    public List<ServiceRequestedItemField> getFields() {
        return fields;
    }

    public List<RequestedCatalogItemField> getFieldsV2() {
        return fieldsV2;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getName() {
        return name;
    }

    public String getQuantity() {
        return quantity;
    }

    public Long getRequestedItemId() {
        return requestedItemId;
    }

    public int getStage() {
        return stage;
    }

    public String getStageName() {
        return stageName;
    }

    public boolean isCostVisibility() {
        return costVisibility;
    }

    public boolean isQuantityVisibility() {
        return quantityVisibility;
    }

    /**
     * Includes fields but not fieldsV2, so an object built with the full constructor prints
     * fields=null even when fieldsV2 holds entries.
     */
    @Override
    public String toString() {
        return "ServiceRequestedItem{" +
                "name='" + name + '\'' +
                ", quantity='" + quantity + '\'' +
                ", quantityVisibility=" + quantityVisibility +
                ", stage=" + stage +
                ", stageName='" + stageName + '\'' +
                ", cost='" + cost + '\'' +
                ", costVisibility=" + costVisibility +
                ", description='" + description + '\'' +
                ", iconUrl='" + iconUrl + '\'' +
                ", fields=" + fields +
                ", requestedItemId=" + requestedItemId +
                '}';
    }
}
