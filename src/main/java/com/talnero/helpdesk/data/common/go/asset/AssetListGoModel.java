/*
 * Pairs one page of assets with its page number; both fields are set only in the constructor and
 * read through getters.
 */
package com.talnero.helpdesk.data.common.go.asset;

import fsgoclient.AssetViewModel;

import java.util.List;

public class AssetListGoModel {
    private List<AssetViewModel> assetViewModelList;
    private int pageNo;

    public AssetListGoModel(List<AssetViewModel> assetViewModelList, int pageNo) {
        this.assetViewModelList = assetViewModelList;
        this.pageNo = pageNo;
    }

    public List<AssetViewModel> getAssetViewModelList() {
        // Returns the same list the constructor received, so its contents can be changed through
        // this reference.
        return assetViewModelList;
    }

    public int getPageNo() {
        return pageNo;
    }

    @Override
    public String toString() {
        return "AssetListGoModel{" +
                "assetViewModelList=" + assetViewModelList +
                ", pageNo=" + pageNo +
                '}';
    }
}
