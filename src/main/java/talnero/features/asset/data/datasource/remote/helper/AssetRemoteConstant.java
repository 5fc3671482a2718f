/*
 * Holds a single asset path template whose %s placeholder takes one value when formatted.
 */
package talnero.features.asset.data.datasource.remote.helper;

public final class AssetRemoteConstant {
    public static final String MOVE_WORKSPACE_ASSET_PATH = "/api/_/assets/%s";
    public static final AssetRemoteConstant INSTANCE = new AssetRemoteConstant();

    private AssetRemoteConstant() {
    }
}
