package com.talnero.helpdesk.ui.user.ticket.activity;

import android.app.Activity;

import com.talnero.helpdesk.AppDriver;
import com.talnero.helpdesk.ui.user.ticket.fragment.TicketListTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;
import stubserver.TicketStore;

/** A requester's own ticket, opened from the portal's list (a class of its own: a requester signs in once a JVM). */
@RunWith(RobolectricTestRunner.class)
public class RequesterTicketDetailTest {

    /** The requester taps a ticket of that list: its detail shows the ticket's description and the agent's reply. */
    @Test
    public void viewsMyTicket() throws Exception {
        Store.Account account = AppDriver.newAccount();
        Store.User requester = account.addRequester("req@acme.test", "secret", "Rita Requester");
        TicketStore tickets = TicketStore.of(account);
        TicketStore.Ticket ticket = tickets.addTicket(requester, "My laptop will not start", "It beeps twice.");
        tickets.addConversation(ticket, account.addAgent("agent@acme.test", "secret", "Alex Agent"), "Hold the power key for ten seconds.", false);
        Activity list = AppDriver.start(RequesterPortalTicketListActivity.createIntent(AppDriver.signIn(requester)));
        TicketListTest.row(list, "My laptop will not start").performClick();
        Activity detail = AppDriver.next(list, TicketDetailActivity.class);

        TicketDetailTest.shownInOverview(detail, "It beeps twice.");
        TicketDetailTest.shownInOverview(detail, "Hold the power key for ten seconds.");
    }
}
