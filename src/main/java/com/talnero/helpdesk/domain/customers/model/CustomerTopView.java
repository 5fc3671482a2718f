/*
 * Lists the customer views, each with the string getUrlValue returns; for example,
 * DELETED_CUSTOMERS gives "deleted".
 */
package com.talnero.helpdesk.domain.customers.model;

public enum CustomerTopView{

    ALL_CUSTOMERS("all"),
    VERIFIED_CUSTOMERS("verified"),
    UNVERIFIED_CUSTOMERS("unverified"),
    DELETED_CUSTOMERS("deleted"),
    BLOCKED_CUSTOMERS("blocked");

    String url;

    CustomerTopView(String url) {
        this.url = url;
    }

    public String getUrlValue() {
        return url;
    }

}
