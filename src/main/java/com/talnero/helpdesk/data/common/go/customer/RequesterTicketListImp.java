/*
 * Adapts the requester ticket list callbacks to a Single. On success with elements, it emits the
 * inherited list of ticket view models wrapped in a RequesterTicketHolder.
 */
package com.talnero.helpdesk.data.common.go.customer;

import com.talnero.helpdesk.data.common.go.GoListActions;
import com.talnero.helpdesk.data.customers.model.RequesterTicketHolder;

import fsgoclient.RequesterTicketListInterface;
import fsgoclient.TicketViewModel;

import io.reactivex.SingleEmitter;

public class RequesterTicketListImp extends GoListActions<RequesterTicketHolder, TicketViewModel> implements RequesterTicketListInterface {
    public RequesterTicketListImp(SingleEmitter<RequesterTicketHolder> emitter) {
        super(emitter);
    }

    @Override
    public void onSuccessWithElements() {
        emitter.onSuccess(new RequesterTicketHolder(list));
    }
}
