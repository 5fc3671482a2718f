/*
 * Holds the URL path templates for service catalog item requests and the integer codes that
 * identify custom form field kinds. All of them are compile-time constants, reached statically or
 * through the single INSTANCE.
 */
package talnero.features.ticket.data.datasource.remote.helper.servicecatalog;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class ServiceCatalogRemoteConstant {
    public static final int $stable = 0;
    public static final ServiceCatalogRemoteConstant INSTANCE;

    /**
     * Format template in which %d takes the item id, so String.format with 42 gives
     * /api/_/catalog/service-items/42/additional-items; the details template below has no leading
     * slash.
     */
    public static final String SERVICE_CATALOG_ADDITIONAL_ITEMS_PATH = "/api/_/catalog/service-items/%d/additional-items";

    public static final String SERVICE_CATALOG_DETAILS_PATH = "api/_/catalog/service-items/%d";
    /**
     * Field kind codes are not contiguous (501, 502 and scattered values from 1001 to 1024), so
     * match them one by one rather than by range.
     */
    public static final int SR_CUSTOM_TEXT = 1001;
    public static final int SR_CUSTOM_DROPDOWN = 1003;
    public static final int SR_CUSTOM_LOOKUP = 501;
    public static final int SR_CUSTOM_MULTI_LOOKUP = 502;
    public static final int SR_CUSTOM_CHECKBOX = 1006;
    public static final int SR_CUSTOM_DATE = 1007;
    public static final int SR_CUSTOM_PARAGRAPH = 1008;
    public static final int SR_CUSTOM_URL = 1009;
    public static final int SR_CUSTOM_DECIMAL = 1010;
    public static final int SR_CUSTOM_NUMBER = 1021;
    public static final int SR_CUSTOM_MULTI_SELECT_DROPDOWN = 1019;
    public static final int SR_CUSTOM_CONTENT = 1024;

    static {
        // The private constructor plus this static block means exactly one instance exists,
        // created when the class is first loaded.
        ServiceCatalogRemoteConstant constant = new ServiceCatalogRemoteConstant();
        INSTANCE = constant;
    }

    private ServiceCatalogRemoteConstant() {
    }
}
