/*
 * Holds two string constants: a sentinel category id value and a path format with one %s slot to
 * fill.
 */
package com.talnero.helpdesk.domain.servicecatalog.util;

public class ServiceCatalogDomainConstants {

    public static final String CATEGORY_ID_FOR_ALL_ITEMS = "CATEGORY_ID_FOR_ALL_ITEMS";
    public static final String REQUEST_ITEM_HYBRID_VIEW_PATH = "/support/catalog/items/%s";
}
