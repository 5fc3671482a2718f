/*
 * Carries one boolean status flag, read through isStatus and shown in the toString output as
 * status=true or status=false.
 */
package com.talnero.helpdesk.domain.servicecatalog.model;

public class ServiceCatalogRequestItemResponse {

    private boolean status;

    public boolean isStatus() {
        return status;
    }

    @Override
    public String toString() {
        return "ServiceCatalogRequestItemResponse{" +
                "status=" + status +
                '}';
    }
}
