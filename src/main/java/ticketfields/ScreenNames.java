package ticketfields;

/**
 * Analytics screen names of the service catalog item request.
 */
public final class ScreenNames {
    public static final String REQUEST_VIEW = "Service Catalog Request Item";
    public static final String REQUEST_SUCCESS = "Service Catalog Request Item Success";
    public static final String REQUEST_FAILED = "Service Catalog Request Item Failed";

    private ScreenNames() {
    }
}
