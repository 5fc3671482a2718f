/*
 * Groups one primary catalog item with a map of additional items as a plain mutable holder. Unlike
 * the other view models alongside it, it does not implement Parcelable.
 */
package app.servicecatalog.viewmodel;

import java.util.Map;

public class ServiceCatalogRequestItemViewModel {

    private ServiceCatalogItemDetailViewModel primaryItem;
    /**
     * Raw map, so nothing here constrains its key or value types.
     */
    private Map additionalItems;

    public Map getAdditionalItems() {
        return additionalItems;
    }

    public ServiceCatalogItemDetailViewModel getPrimaryItem() {
        return primaryItem;
    }

    public void setAdditionalItems(Map additionalItems) {
        this.additionalItems = additionalItems;
    }

    public void setPrimaryItem(ServiceCatalogItemDetailViewModel primaryItem) {
        this.primaryItem = primaryItem;
    }

    @Override
    public String toString() {
        return "ServiceCatalogRequestItemViewModel{" +
                "primaryItem=" + primaryItem +
                ", additionalItems=" + additionalItems +
                '}';
    }
}
