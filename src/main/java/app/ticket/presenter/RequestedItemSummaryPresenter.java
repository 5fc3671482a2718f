/*
 * Shows a requested item on the requester side without any request. refresh takes the view model
 * already carried in the args and passes it to the attached RequestedItemView, and does nothing
 * while no view is attached.
 */
package app.ticket.presenter;

import app.presenter.BaseAccountPresenter;
import app.ticket.detail.RequestedItemView;

import app.ui.RefreshView;

import assets.RequestedItemArgs;

import ticket.viewmodel.TicketRequestedItemDetail;

import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

public class RequestedItemSummaryPresenter extends BaseAccountPresenter implements RefreshView {


    /**
     * Source of the requested item. It is read again on every refresh, so each call shows whatever
     * it returns at that moment.
     */
    private RequestedItemArgs requestedItemSource;

    public RequestedItemSummaryPresenter(UserInteractor userInteractor, RequestedItemArgs requestedItemSource) {
        super(userInteractor);
        this.requestedItemSource = requestedItemSource;
    }

    @Override
    public void refresh() {
        // The args' requested item must be a TicketRequestedItemDetail.TicketRequestedItemDetailRequester, or this throws
        // ClassCastException.
        if(view != null){
            ((RequestedItemView) view).showRequestedItem(((TicketRequestedItemDetail.TicketRequestedItemDetailRequester) requestedItemSource.getRequestedItem()).getTicketDetailRequestedItemViewModel());
        }
    }
}
