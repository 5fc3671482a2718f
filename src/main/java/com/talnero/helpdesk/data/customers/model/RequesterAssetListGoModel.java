/*
 * Holds the asset view models that RequesterAssetListActionImp emits. The list is stored by
 * reference rather than copied, so later changes to it, whether made by its producer or through
 * the getter, show through here.
 */
package com.talnero.helpdesk.data.customers.model;

import fsgoclient.AssetViewModel;

import java.util.List;

public class RequesterAssetListGoModel {
    private List<AssetViewModel> assetViewModels;

    public RequesterAssetListGoModel(List<AssetViewModel> assetViewModels) {
        this.assetViewModels = assetViewModels;
    }

    public List<AssetViewModel> getAssetViewModels() {
        return assetViewModels;
    }

    public void setAssetViewModels(List<AssetViewModel> assetViewModels) {
        this.assetViewModels = assetViewModels;
    }

    @Override
    public String toString() {
        return "RequesterAssetListGoModel{" +
                "assetViewModels=" + assetViewModels +
                '}';
    }
}
