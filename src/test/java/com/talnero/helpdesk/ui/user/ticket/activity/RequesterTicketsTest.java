/*
 * Robolectric test that a requester's support-portal list shows their seeded ticket. After signIn,
 * the list is started with the intent createIntent builds from the returned activity, and the
 * window is polled for the ticket's subject.
 */
package com.talnero.helpdesk.ui.user.ticket.activity;

import android.app.Activity;

import com.talnero.helpdesk.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;
import stubserver.TicketStore;

@RunWith(RobolectricTestRunner.class)
public class RequesterTicketsTest {

    /** A requester's own tickets in the support portal's list, opened with the intent the app builds for it. */
    @Test
    public void listsMyTickets() throws Exception {
        Store.Account account = AppDriver.newAccount();
        Store.User requester = account.addRequester("req@acme.test", "secret", "Rita Requester");
        TicketStore.of(account).addTicket(requester, "My laptop will not start", "It beeps twice.");
        Activity home = AppDriver.signIn(requester);
        Activity list = AppDriver.start(RequesterPortalTicketListActivity.createIntent(home));
        // Finding the subject text anywhere in the window is enough to pass.
        AppDriver.waitUntil(() -> AppDriver.findText(list.getWindow().getDecorView(), "My laptop will not start") != null);
    }
}
