/*
 * Carries one page of asset associations together with its page number, as built by the
 * association list callback.
 */
package com.talnero.helpdesk.data.common.go.asset;

import asset.model.AssetAssociationViewModel;

import java.util.List;

public class AssetAssociationListGoModel {
    private List<AssetAssociationViewModel> assetAssociationViewModelList;
    private int pageNo;

    public AssetAssociationListGoModel(List<AssetAssociationViewModel> assetAssociationViewModelList, int pageNo) {
        // Keeps the list reference as given, so later changes to that list are visible through the
        // getter.
        this.assetAssociationViewModelList = assetAssociationViewModelList;
        this.pageNo = pageNo;
    }

    public List<AssetAssociationViewModel> getAssetAssociationViewModelList() {
        return assetAssociationViewModelList;
    }

    public int getPageNo() {
        return pageNo;
    }

    @Override
    public String toString() {
        return "AssetAssociationListGoModel{" +
                "assetAssociationViewModelList=" + assetAssociationViewModelList +
                ", pageNo=" + pageNo +
                '}';
    }
}
