package assetdetail;

/**
 * Analytics screen names of the asset list and detail screens.
 */
public final class AssetScreens {
    public static final String ADD_CI = "Asset Add CI";
    public static final String ASSET_LIST = "Asset List";
    public static final String ASSET_EMPTY = "Asset List Empty";
    public static final String ASSET_DETAIL = "Asset Detail";
    public static final String ASSET_EDIT = "Asset Edit";

    private AssetScreens() {
    }
}
