/*
 * Lists the sort keys, each mapped to the field-name string that getSortByName returns; for
 * example, LAST_MODIFIED gives "updated_at".
 */
package com.talnero.helpdesk.domain.common.model;

public enum FilterSortBy
{
    DUE_BY_TIME("due_by"),
    DATE_CREATED("created_at"),
    LAST_MODIFIED("updated_at"),
    PRIORITY("priority"),
    STATUS("status");

    private final String sortByName;

    FilterSortBy(String sortByName) {
        this.sortByName = sortByName;
    }

    public final String getSortByName() {
        return sortByName;
    }
}
