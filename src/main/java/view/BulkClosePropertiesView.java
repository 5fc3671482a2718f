/*
 * Properties step of a bulk close. It ends the way the list does, through finishWithClosedTickets.
 */
package view;

import app.args.UserItem;
import app.presenter.AccountView;

import talnero.features.ticket.data.model.TicketType;
import talnero.libraries.common.business.data.model.Portal;

import java.util.List;

public interface BulkClosePropertiesView extends AccountView {
    void onPropertiesDismissed();

    void openTicketDetail(String ticketId);

    void showDisplayId(String displayId);

    void setTitle(String title);

    /**
     * The whole form arrives in one call: link, portal, type, requester, subject, raw attachment
     * and property lists, selected value, attachment and edit flags, ticket id, and a groupId that
     * may be null.
     */
    void showProperties(String ticketLinkedTo, Portal sourcePortal, TicketType ticketType, UserItem requester, String subject, List attachments, List properties, String selectedValue, boolean allowAttachments, boolean isEdit, String ticketId, Long groupId);

    void hideProgress();

    void finishWithClosedTickets(List<String> closedTicketDisplayIds);
}
