/*
 * Result of an asset create or edit: a success flag, the returned item in a holder and an errors
 * string. editAsset reads only isStatus().
 */
package com.talnero.helpdesk.domain.asset.model;

public class AssetCreateEditResponse {
    private String errors;
    private AssetConfigItemHolder item;
    /**
     * False when unset, so a response with no status value counts as failed in editAsset.
     */
    private boolean status;

    public AssetCreateEditResponse() {}

    public String getErrors() {
        return errors;
    }

    public AssetConfigItemHolder getItem() {
        return item;
    }

    public boolean isStatus() {
        return status;
    }

    @Override
    public String toString() {
        return "AssetCreateEditResponse{" +
            "status=" + status +
            ", item=" + item +
            ", errors='" + errors + '\'' +
            '}';
    }
}
