/*
 * Robolectric test of a requester opening a ticket's public link. It seeds a ticket with one
 * public and one private agent conversation and signs the requester in on the account's domain. It
 * then sends a browsable VIEW intent for the link through DeeplinkTest.chooseApp and checks what
 * the overview shows. openLink is also used by the agent test of the same link.
 */
package com.talnero.helpdesk.ui.user.ticket.activity;

import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.talnero.helpdesk.AppDriver;
import com.talnero.helpdesk.R;
import com.talnero.helpdesk.v2.ui.others.deeplink.view.activity.DeeplinkTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;
import stubserver.TicketStore;

/** A ticket's public link (https://DOMAIN/public/tickets/TOKEN), tapped outside the app (a class of its own: a requester signs in once a JVM). */
@RunWith(RobolectricTestRunner.class)
public class PublicTicketDetailTest {

    /** A requester reads the ticket through its link: its description and public reply, not the private note. */
    @Test
    public void requesterReadsThePublicTicket() throws Exception {
        Store.Account account = AppDriver.newAccount();
        // The domain set here must match the host hard-coded in openLink's URL; changing one
        // without the other breaks the link.
        account.domainName = "acme.example";
        Store.User requester = account.addRequester("req@acme.test", "secret", "Rita Requester");
        Store.User agent = account.addAgent("agent@acme.test", "secret", "Alex Agent");
        TicketStore tickets = TicketStore.of(account);
        TicketStore.Ticket ticket = tickets.addTicket(requester, "The printer jams", "Paper jams on tray 2.");
        // The last argument is false for the reply the requester must see and true for the note
        // that must stay hidden.
        tickets.addConversation(ticket, agent, "Use tray 1 meanwhile.", false);
        tickets.addConversation(ticket, agent, "Order a new roller.", true);
        AppDriver.signIn(requester, account.domainName);

        Activity detail = AppDriver.next(openLink(ticket), TicketDetailActivity.class);
        TicketDetailTest.shownInOverview(detail, "Paper jams on tray 2.");
        TicketDetailTest.shownInOverview(detail, "Use tray 1 meanwhile.");
        // The private note's absence is checked only inside the ticket detail's list view.
        assertNull(AppDriver.findText(detail.findViewById(R.id.rvTicketDetail), "Order a new roller."));
    }

    /**
     * Builds the link from the ticket's publicToken and adds CATEGORY_BROWSABLE, then starts
     * whatever activity chooseApp resolves for the intent.
     */
    static Activity openLink(TicketStore.Ticket ticket) {
        return AppDriver.start(DeeplinkTest.chooseApp(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://acme.example/public/tickets/" + ticket.publicToken)).addCategory(Intent.CATEGORY_BROWSABLE)));
    }
}
