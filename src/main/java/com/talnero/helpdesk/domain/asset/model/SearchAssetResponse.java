/*
 * Holds a list of AssetConfigItem entries behind getConfigItem and setConfigItem.
 */
package com.talnero.helpdesk.domain.asset.model;

import java.util.List;

public class SearchAssetResponse {

    private List<AssetConfigItem> configItems;

    public SearchAssetResponse () {
        super();
    }

    public List<AssetConfigItem> getConfigItem () {
        return configItems;
    }

    /**
     * Stores the caller's list itself, without copying it.
     */
    public void setConfigItem ( List<AssetConfigItem> configItem ) {
        this.configItems = configItem;
    }
}
