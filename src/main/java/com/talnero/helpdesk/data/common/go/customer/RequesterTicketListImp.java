package com.talnero.helpdesk.data.common.go.customer;

import com.talnero.helpdesk.data.common.go.GoListActions;
import com.talnero.helpdesk.data.customers.model.RequesterTicketHolder;

import fsgoclient.RequesterTicketListInterface;
import fsgoclient.TicketViewModel;

import io.reactivex.x;

/**
 * Emits the inherited ticket list wrapped in a RequesterTicketHolder.
 */
public class RequesterTicketListImp extends GoListActions<RequesterTicketHolder, TicketViewModel> implements RequesterTicketListInterface {
    public RequesterTicketListImp(x<RequesterTicketHolder> emitter) {
        super(emitter);
    }

    @Override
    public void onSuccessWithElements() {
        // The holder keeps the same list reference, not a copy.
        emitter.a(new RequesterTicketHolder(list));
    }
}
