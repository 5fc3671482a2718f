/*
 * Holds string keys, paths and a paging count for service catalog remote calls: custom type names,
 * request parameter and body keys, and endpoint paths. Every value is a compile-time constant read
 * through the class. The private constructor and the static block make INSTANCE the only object of
 * this type.
 */
package talnero.features.supportportal.data.datasource.remote.helper.servicecatalog;

public final class ServiceCatalogSupportRemoteConstant {
    /**
     * Set once in the static block. All other members are static, so this object carries no state
     * of its own.
     */
    public static final ServiceCatalogSupportRemoteConstant INSTANCE;

    public static final String MOBILE_V2 = "mobile_v2";

    public static final String CUSTOM_URL = "custom_url";

    public static final String CUSTOM_TEXT = "custom_text";

    public static final String CUSTOM_STATIC_RICH_TEXT = "custom_static_rich_text";

    public static final String CUSTOM_PARAGRAPH = "custom_paragraph";

    public static final String CUSTOM_MULTI_SELECT_DROPDOWN = "custom_multi_select_dropdown";

    public static final String CUSTOM_MULTI_LOOKUP = "custom_multi_lookup";

    public static final String CUSTOM_LOOKUP_BIG_INT = "custom_lookup_bigint";

    public static final String CUSTOM_DROPDOWN = "custom_dropdown";

    public static final String CUSTOM_DECIMAL = "custom_decimal";

    public static final String CUSTOM_DATE_TIME = "custom_date_time";

    public static final String CUSTOM_CHECKBOX = "custom_checkbox";

    public static final String CUSTOM_BIG_NUMBER = "custom_big_number";

    public static final String CATEGORY_ID = "category_id";

    public static final String DATASOURCE_LOCATION = "1";

    public static final String SEARCH_SERVICE_CATALOG_PATH = "support/search/catalog_items";

    public static final int PER_PAGE_COUNT = 10;

    public static final String PAGE = "page";

    public static final String TERM = "term";

    public static final String PER_PAGE = "per_page";

    /**
     * The %s in this path and in the two v2 paths below is a format slot that must be filled with
     * one value before the path is used. For example, formatting it with "42" gives
     * /support/v2/catalog/items/42.
     */
    public static final String SERVICE_CATALOG_DETAILS_PATH = "/support/v2/catalog/items/%s";

    public static final String SERVICE_CATALOG_ITEMS_PATH = "/support/v2/catalog/items";

    public static final String SERVICE_CATALOG_POST_REQUEST_PATH = "/support/v2/catalog/items/%s/service_request";

    public static final String SERVICE_CATALOG_ADDITIONAL_ITEMS_PATH = "/support/v2/catalog/items/%s/additional_items";

    /**
     * Also holds one %s slot, so formatting with 0 gives ticket_file_0.
     */
    public static final String SERVICE_CATALOG_POST_ATTACHMENT = "ticket_file_%s";

    public static final String SERVICE_CATALOG_POST_ITEM_ID = "item_id";

    public static final String SERVICE_CATALOG_POST_EMAIL = "email";

    public static final String SERVICE_CATALOG_POST_CC_EMAILS = "cc_emails";

    public static final String SERVICE_CATALOG_POST_FOR = "requested_for";

    public static final String SERVICE_CATALOG_POST_ATTRIBUTES = "requested_item_value_attributes";

    public static final String SERVICE_CATALOG_POST_ITEM_VALUES = "requested_item_values";

    public static final String SERVICE_CATALOG_POST_SELECTED = "selected";

    public static final String SERVICE_CATALOG_POST_NON_MANDATE_BR_BUNDLE_IDS = "br_non_mandated_bundle_ids";

    public static final String SERVICE_CATALOG_POST_QUANTITY = "quantity";

    /**
     * The constructor is private so no other instance can be created. The static block below makes
     * the single INSTANCE when the class initializes.
     */
    private ServiceCatalogSupportRemoteConstant() {
    }

    static {
        ServiceCatalogSupportRemoteConstant instance = new ServiceCatalogSupportRemoteConstant();
        INSTANCE = instance;
    }
}
