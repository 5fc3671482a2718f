/*
 * Holder with one configItem field, filled by deserialization since it has no setter.
 */
package com.talnero.helpdesk.domain.asset.model;

public class AssetConfigItemHolder {
    private AssetConfigItem configItem;

    public AssetConfigItemHolder() {
    }

    public AssetConfigItem getConfigItem() {
        return configItem;
    }

    @Override
    public String toString() {
        return "AssetConfigItemHolder{" +
            "configItem=" + configItem +
            '}';
    }
}
