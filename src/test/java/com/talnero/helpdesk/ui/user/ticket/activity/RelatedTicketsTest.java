/*
 * Robolectric test of the related-tickets list in child mode. It seeds a parent ticket and one
 * child linked through parentId, then starts RelatedTicketsActivity with the parent's id and
 * RelationMenuType.CHILD. Finally it polls the window for the child's subject.
 */
package com.talnero.helpdesk.ui.user.ticket.activity;

import android.app.Activity;

import com.talnero.helpdesk.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;
import stubserver.TicketStore;
import talnero.libraries.common.business.data.model.RelationMenuType;

@RunWith(RobolectricTestRunner.class)
public class RelatedTicketsTest {

    /** The child tickets of a ticket, opened with the intent its edit form builds for them. */
    @Test
    public void listsChildTickets() throws Exception {
        Store.Account account = AppDriver.newAccount();
        Store.User agent = account.addAgent("agent@acme.test", "secret", "Alex Agent");
        Store.User requester = account.addRequester("req@acme.test", "secret", "Rita Requester");
        TicketStore tickets = TicketStore.of(account);
        TicketStore.Ticket parent = tickets.addTicket(requester, "Office network is down", "");
        // The link is made by setting parentId on the returned child after it is added; without it
        // the list would have no child to show.
        tickets.addTicket(requester, "Printer offline on floor 2", "").parentId = parent.id;
        Activity home = AppDriver.signIn(agent);

        // The id is passed as a string, and the null and false arguments are left as the test
        // gives them.
        Activity related = AppDriver.start(RelatedTicketsActivity.createIntent(home, String.valueOf(parent.id), "Child Tickets", null, null, false,
                RelationMenuType.CHILD));
        AppDriver.waitUntil(() -> AppDriver.findText(related.getWindow().getDecorView(), "Printer offline on floor 2") != null);
    }
}
