/*
 * Gathers assets for a single page and, on completion, emits them with the page number given at
 * construction.
 */
package com.talnero.helpdesk.data.common.go.asset;

import com.talnero.helpdesk.data.common.go.GoListActions;

import fsgoclient.AssetList;
import fsgoclient.AssetViewModel;

import io.reactivex.SingleEmitter;

public class AssetListActionImpl extends GoListActions<AssetListGoModel, AssetViewModel> implements AssetList {

    private int pageNo;

    public AssetListActionImpl(SingleEmitter<AssetListGoModel> emitter, int pageNo) {
        super(emitter);
        this.pageNo = pageNo;
    }

    @Override
    public void onSuccessWithElements() {
        // Wraps the collected list itself, not a copy.
        emitter.onSuccess(new AssetListGoModel(list, pageNo));
    }

}
