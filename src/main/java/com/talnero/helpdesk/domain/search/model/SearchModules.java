/*
 * Lists the seven search areas; the interactor picks a subset of them for each user.
 */
package com.talnero.helpdesk.domain.search.model;

public enum SearchModules {
    TICKETS,
    SERVICE_CATALOGS,
    SOLUTIONS,
    ASSETS,
    CHANGE,
    CUSTOMERS,
    ARCHIVED_TICKETS
}
