/*
 * Builds requester detail for a Single. More-info view models collect in the inherited list and
 * the header arrives through its own callback. On success with elements, both are emitted together
 * as one RequesterDetailModel.
 */
package com.talnero.helpdesk.data.common.go.customer;

import com.talnero.helpdesk.data.common.go.GoListActions;
import com.talnero.helpdesk.data.customers.model.RequesterDetailModel;

import fsgoclient.MoreInfoViewModel;
import fsgoclient.RequesterDetailsInterface;
import fsgoclient.RequesterHeaderViewModel;

import io.reactivex.SingleEmitter;

public class RequesterDetailActionImp extends GoListActions<RequesterDetailModel, MoreInfoViewModel> implements RequesterDetailsInterface {
    /**
     * Holds the most recent header passed in, and a later call replaces an earlier one. It stays
     * null if no header arrives before onSuccessWithElements.
     */
    private RequesterHeaderViewModel requesterHeaderViewModel;

    public RequesterDetailActionImp(SingleEmitter<RequesterDetailModel> emitter) {
        super(emitter);
    }

    @Override
    public void addRequesterHeaderElement(RequesterHeaderViewModel requesterHeaderViewModel) {
        this.requesterHeaderViewModel = requesterHeaderViewModel;
    }

    @Override
    public void onSuccessWithElements() {
        emitter.onSuccess(new RequesterDetailModel(list, requesterHeaderViewModel));
    }
}
