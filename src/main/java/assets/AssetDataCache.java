/*
 * Keeps one process-wide object that holds the latest asset properties, asset main properties and
 * ticket properties holder, so separate parts of the app can share them without passing them
 * along. getInstance builds the object lazily on its first call. Every field starts null and stays
 * null until a caller stores a value with the matching setter.
 */
package assets;

import com.talnero.helpdesk.domain.asset.model.AssetMainPropertiesResponse;
import com.talnero.helpdesk.domain.asset.model.AssetPropertiesResponse;

public class AssetDataCache {
    /**
     * Created on the first getInstance call and kept for as long as the class stays loaded.
     */
    private static AssetDataCache instance;

    private AssetPropertiesResponse assetProperties;
    private AssetMainPropertiesResponse assetMainProperties;
    private TicketPropertiesHolder ticketPropertiesHolder;


    private AssetDataCache() {
        // Exists only to defeat instantiation.
    }

    public static AssetDataCache getInstance() {
        if (instance == null) {
            instance = new AssetDataCache();
        }
        return instance;
    }

    public AssetMainPropertiesResponse getAssetMainProperties() {
        return assetMainProperties;
    }

    public AssetPropertiesResponse getAssetProperties() {
        return assetProperties;
    }

    public TicketPropertiesHolder getTicketPropertiesHolder() {
        return ticketPropertiesHolder;
    }

    public void setAssetMainProperties(AssetMainPropertiesResponse assetMainProperties) {
        this.assetMainProperties = assetMainProperties;
    }

    public void setAssetProperties(AssetPropertiesResponse assetProperties) {
        this.assetProperties = assetProperties;
    }

    public void setTicketPropertiesHolder(TicketPropertiesHolder ticketPropertiesHolder) {
        this.ticketPropertiesHolder = ticketPropertiesHolder;
    }
}
