/*
 * One service catalog entry as received: identity, display text, cost, delivery time, quantity,
 * visibility flags and settings, icon, category and custom form fields. Every value is read-only
 * except selected, the only field with a setter, so it is the one piece of state callers may
 * change on a shared instance. Cost, quantity and delivery time are kept as strings, so any
 * arithmetic or comparison needs explicit parsing first, and timestamps likewise stay unparsed.
 * Lists and the map are returned as stored, without copies.
 */
package com.talnero.helpdesk.domain.servicecatalog.model;

import java.util.List;

import talnero.libraries.ticket.lib.data.model.servicecatalog.Category;
import java.util.Map;

public class ServiceCatalogItem {

    private String accountId;
    private boolean attachmentVisibility;
    private String categoryId;
    /**
     * A string, not a number, so parse it before summing or comparing.
     */
    private String cost;
    private boolean costVisibility;
    private String createdAt;
    private boolean deleted;
    private String deliveryTime;
    private boolean deliveryTimeVisibility;
    private String description;
    /**
     * A second identifier beside id; the request domain models carry both, and the primary item is
     * named by this one.
     */
    private String displayId;
    /**
     * Kept alongside the groupVisibilities map; each is read separately and neither is derived
     * from the other.
     */
    private String groupVisibility;
    private String iconName;
    private String id;
    private String name;
    private String productId;
    /**
     * Text rather than a number, matching the quantity string in ServiceCatalogItemDomainModel.
     */
    private String quantity;
    private boolean quantityVisibility;
    private String shortDescription;
    private String updatedAt;
    private String visibility;
    private String iconUrl;
    /**
     * Category comes from the ticket library and is the same type listed in
     * ServiceCatalogListResponse.
     */
    private Category category;
    private Map<String,String> groupVisibilities;
    /**
     * Primitive flag, so it reads as false when absent.
     */
    private boolean mandatory;
    /**
     * Uses the same holder type as the detail response fields, so both lists fit the same
     * field-handling code.
     */
    private List<ServiceCatalogFieldHolder> customFields;
    /**
     * The only mutable field; it defaults to false until setSelected is called.
     */
    private boolean selected;


    public String getAccountId() {
        return accountId;
    }

    public boolean isAttachmentVisibility() {
        return attachmentVisibility;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCost() {
        return cost;
    }

    public boolean isCostVisibility() {
        return costVisibility;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public boolean isDeliveryTimeVisibility() {
        return deliveryTimeVisibility;
    }

    public String getDescription() {
        return description;
    }

    public String getDisplayId() {
        return displayId;
    }

    public String getGroupVisibility() {
        return groupVisibility;
    }

    public String getIconName() {
        return iconName;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getProductId() {
        return productId;
    }

    public String getQuantity() {
        return quantity;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Changes this instance in place, so every holder of the same object sees the new value.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isQuantityVisibility() {
        return quantityVisibility;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getVisibility() {
        return visibility;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public Category getCategory() {
        return category;
    }

    public Map<String, String> getGroupVisibilities() {
        return groupVisibilities;
    }

    public boolean isMandatory() {
        return mandatory;
    }

    /**
     * Returns the stored list, which may be null if none was provided.
     */
    public List<ServiceCatalogFieldHolder> getCustomFields(){
        return customFields;
    }

    @Override
    public String toString() {
        // Includes selected, so logged output reflects the selection at the moment it is printed.
        return "ServiceCatalogItem{" +
                "accountId='" + accountId + '\'' +
                ", attachmentVisibility=" + attachmentVisibility +
                ", categoryId='" + categoryId + '\'' +
                ", cost='" + cost + '\'' +
                ", costVisibility=" + costVisibility +
                ", createdAt='" + createdAt + '\'' +
                ", deleted=" + deleted +
                ", deliveryTime='" + deliveryTime + '\'' +
                ", deliveryTimeVisibility=" + deliveryTimeVisibility +
                ", description='" + description + '\'' +
                ", displayId='" + displayId + '\'' +
                ", groupVisibility='" + groupVisibility + '\'' +
                ", iconName='" + iconName + '\'' +
                ", id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", productId='" + productId + '\'' +
                ", quantity='" + quantity + '\'' +
                ", quantityVisibility=" + quantityVisibility +
                ", shortDescription='" + shortDescription + '\'' +
                ", updatedAt='" + updatedAt + '\'' +
                ", visibility='" + visibility + '\'' +
                ", iconUrl='" + iconUrl + '\'' +
                ", category=" + category +
                ", groupVisibilities=" + groupVisibilities +
                ", mandatory=" + mandatory +
                ", customFields=" + customFields +
                ", selected=" + selected +
                '}';
    }
}
