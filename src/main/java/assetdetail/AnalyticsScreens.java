package assetdetail;

/**
 * Analytics screen names of the asset search, selection and associations screens.
 */
public final class AnalyticsScreens {
    public static final String SEARCH = "Asset Search";
    public static final String SELECTION = "Asset Selection";
    public static final String ASSOCIATIONS = "Asset Associations";

    private AnalyticsScreens() {
    }
}
