/*
 * Collects asset view models in the inherited list and, when the client signals success with
 * elements, emits that list to a Single, wrapped in a RequesterAssetListGoModel.
 */
package com.talnero.helpdesk.data.common.go.customer;

import com.talnero.helpdesk.data.common.go.GoListActions;
import com.talnero.helpdesk.data.customers.model.RequesterAssetListGoModel;

import fsgoclient.AssetList;
import fsgoclient.AssetViewModel;

import io.reactivex.SingleEmitter;

public class RequesterAssetListActionImp extends GoListActions<RequesterAssetListGoModel, AssetViewModel> implements AssetList {

    public RequesterAssetListActionImp(SingleEmitter emitter) {
        super(emitter);
    }

    @Override
    public void onSuccessWithElements() {
        emitter.onSuccess(new RequesterAssetListGoModel(list));
    }
}
