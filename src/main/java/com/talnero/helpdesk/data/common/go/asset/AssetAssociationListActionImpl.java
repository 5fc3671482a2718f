/*
 * Collects asset associations for one requested page and emits them wrapped with that page number,
 * so callers can tell which page a result belongs to.
 */
package com.talnero.helpdesk.data.common.go.asset;

import com.talnero.helpdesk.data.common.go.GoListActions;

import fsgoclient.AssetAssociationList;
import asset.model.AssetAssociationViewModel;

import io.reactivex.SingleEmitter;

public class AssetAssociationListActionImpl extends GoListActions<AssetAssociationListGoModel, AssetAssociationViewModel> implements AssetAssociationList {

    /**
     * Fixed at construction and echoed unchanged in the emitted model.
     */
    private int pageNo;

    public AssetAssociationListActionImpl(SingleEmitter<AssetAssociationListGoModel> emitter, int pageNo) {
        super(emitter);
        this.pageNo = pageNo;
    }

    @Override
    public void onSuccessWithElements() {
        emitter.onSuccess(new AssetAssociationListGoModel(list, pageNo));
    }
}
