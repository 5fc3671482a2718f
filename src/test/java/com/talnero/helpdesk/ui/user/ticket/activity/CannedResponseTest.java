/*
 * Robolectric test of the canned-response picker used from a reply. It seeds a ticket and one
 * canned response, starts the picker with the intent CannedResponseContract builds for that
 * ticket's id, and taps add once the response's title shows. It then decodes the finished picker's
 * result with the same contract.
 */
package com.talnero.helpdesk.ui.user.ticket.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.talnero.helpdesk.AppDriver;
import com.talnero.helpdesk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import resultcontract.CannedResponseContract;
import stubserver.Store;
import stubserver.TicketStore;

@RunWith(RobolectricTestRunner.class)
public class CannedResponseTest {

    /** From a reply, the agent picks a canned response; its content goes back to the reply. */
    @Test
    public void insertsCannedResponse() throws Exception {
        Store.Account account = AppDriver.newAccount();
        Store.User agent = account.addAgent("agent@acme.test", "secret", "Alex Agent");
        Store.User requester = account.addRequester("req@acme.test", "secret", "Rita Requester");
        TicketStore.Ticket ticket = TicketStore.of(account).addTicket(requester, "Office network is down", "");
        TicketStore.of(account).addCannedResponse("Network", "Restart the router", "<p>Please restart your router.</p>");
        Activity home = AppDriver.signIn(agent);

        // One contract instance both builds the start intent and parses the result, so the test
        // covers that round trip.
        CannedResponseContract contract = new CannedResponseContract();
        Activity canned = AppDriver.start(contract.createIntent(home, String.valueOf(ticket.id)));
        AppDriver.waitUntil(() -> AppDriver.findText(canned.getWindow().getDecorView(), "Restart the router") != null);
        AppDriver.tap(canned, R.id.add);

        AppDriver.waitUntil(canned::isFinishing);
        // The content must come back exactly as stored, HTML tags included.
        assertEquals("<p>Please restart your router.</p>", contract.parseResult(shadowOf(canned).getResultCode(),
                shadowOf(canned).getResultIntent()).getContent());
    }
}
