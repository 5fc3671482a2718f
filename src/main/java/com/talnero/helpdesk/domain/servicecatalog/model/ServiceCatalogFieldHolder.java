/*
 * Wrapper that holds one field definition under itemField.
 */
package com.talnero.helpdesk.domain.servicecatalog.model;

public class ServiceCatalogFieldHolder {

    /**
     * Package-private, so classes in this package can read or assign it directly.
     */
    ServiceCatalogFieldProperty itemField;

    public ServiceCatalogFieldProperty getItemField() {
        return itemField;
    }

    @Override
    public String toString() {
        return "ServiceCatalogFieldHolder{" +
                "itemField=" + itemField +
                '}';
    }
}
