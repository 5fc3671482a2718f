/*
 * Holds only string constants, and the private constructor stops any instance from being made.
 */
package assetdetail;

/**
 * Analytics event names of the asset create, scan and move flows.
 */
public final class AssetDetailEvent {
    public static final String ASSET_CREATED = "Asset Created";
    /**
     * The constant name and the sent string differ: MOVE_SUCCESS sends "Asset Moved".
     */
    public static final String MOVE_SUCCESS = "Asset Moved";
    public static final String SCAN_ASSET_SEARCHED = "Asset Scan Searched";
    public static final String SCAN_ASSET_NOT_FOUND = "Asset Scan Not Found";
    public static final String CAMERA_SCAN_CLICKED = "Asset Camera Scan Clicked";
    public static final String BAR_CODE_SCANNED = "Asset Bar Code Scanned";
    public static final String QR_CODE_SCANNED = "Asset QR Code Scanned";
    public static final String CAMERA_TEXT_CAPTURED = "Asset Camera Text Captured";
    public static final String HIGHLIGHT_TEXT_CAPTURED = "Asset Highlight Text Captured";

    /**
     * No instances; the class exists only to group the constants.
     */
    private AssetDetailEvent() {
    }
}
