/*
 * Maps the two sort directions to the strings getSortOrder returns: ASCENDING gives "ASC" and
 * DESCENDING gives "DESC".
 */
package com.talnero.helpdesk.domain.common.model;

public enum FilterSortOrder
{
    ASCENDING("ASC"),
    DESCENDING("DESC");

    private final String sortOrder;

    FilterSortOrder(String sortOrder) {
        this.sortOrder = sortOrder;
    }

    public final String getSortOrder() {
        return sortOrder;
    }
}
