package com.talnero.helpdesk.data.common.go.asset;

import com.talnero.helpdesk.data.common.go.GoListActions;

import fsgoclient.AssetList;
import fsgoclient.AssetViewModel;

import io.reactivex.x;

public class AssetListActionImpl extends GoListActions<AssetListGoModel, AssetViewModel> implements AssetList {

    private int pageNo;

    public AssetListActionImpl(x<AssetListGoModel> emitter, int pageNo) {
        super(emitter);
        this.pageNo = pageNo;
    }

    @Override
    public void onSuccessWithElements() {
        emitter.a(new AssetListGoModel(list, pageNo));
    }

}
